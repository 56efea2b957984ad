/*
 * Client-only entrypoint whose onInitializeClient body is empty, so client startup does no work
 * here.
 */
package config;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BasicCameraShakingForJavaPRIDEDORClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
