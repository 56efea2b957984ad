package pridedor.basiccamerashakingforjava;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_310;
import pridedor.basiccamerashakingforjava.client.PridedorClient;

/** One client stand-in per test JVM, after the mod's initializers ran once as the loader runs them. */
final class TestGame {
    static final class_310 CLIENT;

    static {
        new PridedorMod().onInitialize();
        new PridedorClient().onInitializeClient();
        CLIENT = new class_310();
    }

    /** Types the lines into the client and returns what they printed. */
    static String type(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) CLIENT.typed(line);
        } finally {
            System.setOut(console);
        }
        return printed.toString().replace("\r", "");
    }
}
