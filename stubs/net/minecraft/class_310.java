// Stand-in for Minecraft's client: runs the integrated server and plays the game from typed lines.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Queue;
import java.util.Scanner;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike Minecraft's client, which runs its own loop, this stub ticks only when a tick line is
 * read from standard input. It runs the tasks given to execute at the start of the next tick and
 * counts hurt time down only while not paused.
 */
public class class_310 {
    public final class_1309 field_1724 = new class_1309();
    public final MinecraftServer server = new MinecraftServer();
    public final class_3222 player = new class_3222("Player", this);
    private final class_2168 source = new class_2168(server, player, 4);
    private final class_4184 camera = new class_4184();
    private final class_1922 world = new class_1922() {};
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private boolean paused;
    private boolean hurt;
    private class_437 screen;

    public class_310() {
        server.method_3735();
        server.players.add(player);
    }

    public static void main(String[] args) { new class_310().method_1514(); }
    public void execute(Runnable task) { tasks.add(task); }
    public boolean method_1493() { return paused; }

    public void setScreen(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.render();
    }

    public void method_1514() {
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                typed(in.nextLine());
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public void typed(String line) throws CommandSyntaxException {
        String[] words = line.trim().split(" ");
        if (screen != null) {
            screen.typed(this, words);
            return;
        }
        switch (words[0]) {
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick();
                    camera.method_19321(world, field_1724, false, false, 0.5f);
                    System.out.println(camera);
                }
            }
            case "hurt" -> hurt = true;
            case "pause" -> paused = true;
            case "resume" -> paused = false;
            case "tab" -> System.out.println(String.join(" ", server.dispatcher.suggest(line.substring(line.indexOf('/') + 1), source)));
            case "modmenu" -> {
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    setScreen(api.getModConfigScreenFactory().create(screen));
                }
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                server.dispatcher.execute(line.substring(1), source);
            }
        }
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (!paused) {
            if (field_1724.field_6235 > 0) field_1724.field_6235--;
            if (hurt) field_1724.field_6235 = 10;
            hurt = false;
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
