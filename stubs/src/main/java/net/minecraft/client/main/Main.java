// Stand-in for the Minecraft client with Forge's mod loader: starts the mod, joins a world, plays the player's actions.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Main {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final Level.World WORLD = new Level.World();
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    private static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    private static final RegisterGuiOverlaysEvent OVERLAYS = new RegisterGuiOverlaysEvent();
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static Level serverLevel;
    private static LivingEntity lastEntity;
    private static int permissionLevel = 4;

    /**
     * Reads player actions from standard input, one per line, until the input ends. The game
     * client's main instead parses launch options and opens the game window.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) act(line);
    }

    /** Loads the mod whose META-INF/mods.toml is on the class path, as Forge does, and joins a world. */
    public static void start() throws Exception {
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        List<UnmodifiableConfig> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
        String modId = mods.get(0).get("modId");
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        MOD_BUS.post(new RegisterEvent(ForgeRegistries.ITEMS));
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = Path.of("config", modId + "-" + config.getType().name().toLowerCase(Locale.ROOT) + ".toml");
            // A missing config file is read as empty here and nothing is written; Forge creates
            // the file from the spec's defaults.
            config.getSpec().load(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
            MOD_BUS.post(new ModConfigEvent.Loading(config));
        }
        MOD_BUS.post(new FMLCommonSetupEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        MOD_BUS.post(clientSetup);
        clientSetup.work.forEach(Runnable::run);
        MOD_BUS.post(KEYS);
        MOD_BUS.post(OVERLAYS);

        MC.f_91073_ = new ClientLevel(WORLD);
        serverLevel = new Level(false, WORLD);
        MC.f_91074_ = new LocalPlayer(MC.f_91073_);
        MC.f_91074_.y = 64;
        // Commands are registered once, at client start, and act runs them on the client. In the
        // game, RegisterCommandsEvent fires when a server builds its commands, and the client
        // sends typed commands to that server.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    /** Plays one action of the player; a bad line prints an error and the run goes on. */
    public static void act(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) return;
        LocalPlayer player = MC.f_91074_;
        try {
            switch (a[0]) {
                case "block" -> WORLD.blocks.put(pos(a), new BlockState(BuiltInRegistries.f_256975_.getOrCreate(a[4], Block::new),
                        Float.parseFloat(a[5]), Integer.parseInt(a[6])));
                case "light" -> WORLD.light.put(pos(a), Integer.parseInt(a[4]));
                case "biome" -> {
                    WORLD.biome = new Biome(Float.parseFloat(a[2]), bool(a[3]));
                    WORLD.registryAccess.m_175515_(Registries.f_256952_).register(new ResourceLocation(a[1]), WORLD.biome);
                }
                case "weather" -> {
                    if (!List.of("clear", "rain", "thunder").contains(a[1])) throw new IllegalArgumentException("weather " + a[1]);
                    WORLD.raining = !a[1].equals("clear");
                    WORLD.thundering = a[1].equals("thunder");
                }
                case "time" -> WORLD.dayTime = Long.parseLong(a[1]);
                case "recipe" -> {
                    List<Ingredient> ingredients = new ArrayList<>();
                    for (int i = 3; i < a.length; i++) {
                        ingredients.add(a[i].equals("-") ? new Ingredient() : new Ingredient(new ItemStack(item(a[i]), 1)));
                    }
                    WORLD.recipes.add(RecipeType.f_44107_, new RecipeHolder<>(new CraftingRecipe(
                            new ItemStack(item(a[1]), Integer.parseInt(a[2])), new NonNullList<>(ingredients))));
                }
                case "entity" -> {
                    lastEntity = new LivingEntity(BuiltInRegistries.f_256780_.getOrCreate(a[1], EntityType::new), MC.f_91073_);
                    lastEntity.health = Float.parseFloat(a[2]);
                    lastEntity.maxHealth = Float.parseFloat(a[3]);
                    place(lastEntity, a, 4);
                }
                case "player" -> {
                    place(player, a, 1);
                    player.yRot = Float.parseFloat(a[4]);
                }
                case "food" -> player.m_36324_().saturation = Float.parseFloat(a[1]);
                case "xp" -> {
                    player.f_36078_ = Integer.parseInt(a[1]);
                    player.f_36080_ = Float.parseFloat(a[2]);
                }
                case "hold" -> player.mainHand = stack(a);
                case "offhand" -> player.offHand = stack(a);
                case "look" -> MC.f_91077_ = switch (a[1]) {
                    case "none" -> new BlockHitResult(BlockPos.m_274561_(player.x, player.y, player.z), true);
                    case "entity" -> new EntityHitResult(Objects.requireNonNull(lastEntity, "no entity yet"));
                    default -> new BlockHitResult(pos(a), false);
                };
                case "permission" -> permissionLevel = Integer.parseInt(a[1]);
                case "press" -> press(a[1]);
                // Overlays render with a partial tick that is always 0, unlike the per-frame value
                // in the game.
                case "render" -> render(a.length > 2 ? Integer.parseInt(a[1]) : 427, a.length > 2 ? Integer.parseInt(a[2]) : 240);
                case "use" -> use(player);
                case "tooltip" -> tooltip(player.m_21205_());
                case "creative" -> creative();
                default -> {
                    if (!a[0].startsWith("/")) throw new IllegalArgumentException("unknown action " + a[0]);
                    // The command runs on the client against the local player, at the level set by
                    // the permission action. A syntax error goes to the player's chat in red.
                    DISPATCHER.execute(line.trim().substring(1), new CommandSourceStack(player, permissionLevel));
                }
            }
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_("§c" + e.getMessage()));
        } catch (RuntimeException e) {
            System.out.println("[ERROR] " + line.trim() + ": " + e);
        }
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static void place(Entity entity, String[] a, int from) {
        entity.x = Double.parseDouble(a[from]);
        entity.y = Double.parseDouble(a[from + 1]);
        entity.z = Double.parseDouble(a[from + 2]);
    }

    private static boolean bool(String word) {
        if (!word.equals("true") && !word.equals("false")) throw new IllegalArgumentException("not true or false: " + word);
        return word.equals("true");
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getOrCreate(id, () -> new Item(new Item.Properties()));
    }

    private static ItemStack stack(String[] a) {
        return a[1].equals("-") ? ItemStack.EMPTY : new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
    }

    /** Presses a key, then runs one client tick. */
    private static void press(String key) {
        // GLFW key codes: F1 is 290 and F2 to F12 follow it; a digit or a letter is its ASCII code.
        int code = key.matches("F([1-9]|1[0-2])") ? 289 + Integer.parseInt(key.substring(1)) : key.matches("[0-9A-Z]") ? key.charAt(0) : -1;
        if (code < 0) throw new IllegalArgumentException("unknown key " + key);
        KEYS.mappings.stream().filter(mapping -> mapping.key == code).forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void render(int width, int height) {
        GuiGraphics graphics = new GuiGraphics();
        OVERLAYS.overlays.forEach((id, overlay) -> {
            System.out.println("[OVERLAY] " + id);
            overlay.render(new ForgeGui(), graphics, 0, width, height);
        });
    }

    /** Right-clicks the targeted block with the main-hand item, on the client and then on the server. */
    private static void use(LocalPlayer player) {
        // With no block targeted this throws; in the game, a right-click then calls the item's use
        // method instead of useOn.
        if (!(MC.f_91077_ instanceof BlockHitResult hit) || hit.m_6662_() != HitResult.Type.BLOCK) {
            throw new IllegalStateException("no block targeted");
        }
        ItemStack held = player.m_21205_();
        if (held.m_41619_()) return;
        for (Level level : List.of(MC.f_91073_, serverLevel)) {
            // Both calls get the same player object; in the game, the server side has its own
            // player.
            System.out.println("[USE] " + (level.f_46443_ ? "client " : "server ") + held.m_41720_().m_6225_(new UseOnContext(level, player, hit.m_82425_())));
        }
    }

    private static void tooltip(ItemStack stack) {
        if (stack.m_41619_()) return;
        // Only the item name and the item's own appended lines are printed; the game's tooltip can
        // add further lines, such as enchantments and attributes.
        List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
        stack.m_41720_().m_7373_(stack, MC.f_91073_, lines, new TooltipFlag() {});
        lines.forEach(line -> System.out.println("[TOOLTIP] " + line.getString()));
    }

    private static void creative() {
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            MOD_BUS.post(event);
            System.out.println("[CREATIVE] " + tab.location() + ": " + event.entries.stream()
                    .map(item -> ForgeRegistries.ITEMS.getKey(item) + " " + item.rarity).collect(Collectors.joining(", ")));
        }
    }
}
