package com.norritix.blockinfomod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * Plays the mod through the host's launcher, as a player would, and returns what it printed. The
 * mod keeps static state, so each test class starts the launcher once (Surefire forks a JVM per class).
 */
final class Play {
    interface Action {
        void run() throws Exception;
    }

    /** Starts the launcher with this text as config/blockinfomod-client.toml. */
    static String start(String clientConfig) throws Exception {
        Path file = Path.of("config", "blockinfomod-client.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, clientConfig);
        try {
            return capture(Main::start);
        } finally {
            Files.delete(file);
        }
    }

    static String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) Main.act(line);
        });
    }

    static long count(String output, String part) {
        return output.lines().filter(line -> line.contains(part)).count();
    }

    private static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
