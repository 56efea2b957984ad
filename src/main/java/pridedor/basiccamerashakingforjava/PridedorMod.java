/*
 * Sets up the part of the mod shared by both sides. It logs under the "pridedor" name and
 * registers the camera shake payload and its codec as a server-to-client packet type. It also
 * hooks the shake command into command registration.
 */
package pridedor.basiccamerashakingforjava;

import pridedor.basiccamerashakingforjava.command.CameraShakeCommand;
import pridedor.basiccamerashakingforjava.network.CameraShakePayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PridedorMod implements ModInitializer {
    public static final String MOD_ID = "pridedor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Basic Camera Shaking for Java (PRIDEDOR)...");

        // Register the payload context so the Minecraft server/client knows how to handle it
        PayloadTypeRegistry.playS2C().register(CameraShakePayload.ID, CameraShakePayload.CODEC);

        // Register our commands to the server
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The registry access and environment are ignored, so the command is registered the
            // same way in every environment.
            CameraShakeCommand.register(dispatcher);
        });
    }
}
