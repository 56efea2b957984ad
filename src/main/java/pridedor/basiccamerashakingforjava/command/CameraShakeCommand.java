/*
 * Defines a server command that sends a camera shake request to selected players. register builds
 * one chain of arguments in which each argument after endIntensity is optional. Every executable
 * node calls execute and fills in defaults for the arguments left out. execute upper-cases the two
 * text arguments and packs all values into one CameraShakePayload. It sends that payload to each
 * target and then reports the count to the command source.
 */
package pridedor.basiccamerashakingforjava.command;

import pridedor.basiccamerashakingforjava.network.CameraShakePayload;
import pridedor.basiccamerashakingforjava.util.EasingType;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class CameraShakeCommand {

    /**
     * Offers each EasingType name in lower case, so QUADRATIC is offered as quadratic. These are
     * only suggestions, and the argument still accepts any single word.
     */
    private static final SuggestionProvider<class_2168> TRANSITION_SUGGESTIONS =
            (context, builder) -> class_2172.method_9264(
                    Arrays.stream(EasingType.values())
                            .map(Enum::name)
                            .map(name -> name.toLowerCase(Locale.ROOT)),
                    builder
            );

    /**
     * inout, like any word other than in or out, upper-cases to a mode that EasingMath handles
     * with its in-out branch.
     */
    private static final SuggestionProvider<class_2168> EASING_MODE_SUGGESTIONS =
            (context, builder) -> class_2172.method_9265(List.of("in", "out", "inout"), builder);

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Only sources for which method_9259(2) holds can use the command.
        dispatcher.register(class_2170.method_9247("camerashake")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(class_2170.method_9244("duration", IntegerArgumentType.integer(1))
                                .then(class_2170.method_9244("startIntensity", FloatArgumentType.floatArg(0))
                                        .then(class_2170.method_9244("endIntensity", FloatArgumentType.floatArg(0))
                                                .executes(context -> execute(
                                                        context,
                                                        class_2186.method_9312(context, "targets"),
                                                        IntegerArgumentType.getInteger(context, "duration"),
                                                        FloatArgumentType.getFloat(context, "startIntensity"),
                                                        FloatArgumentType.getFloat(context, "endIntensity"),
                                                        1.0f,
                                                        "linear",
                                                        "in"
                                                ))
                                                .then(class_2170.method_9244("speed", FloatArgumentType.floatArg(0.01f))
                                                        .executes(context -> execute(
                                                                context,
                                                                class_2186.method_9312(context, "targets"),
                                                                IntegerArgumentType.getInteger(context, "duration"),
                                                                FloatArgumentType.getFloat(context, "startIntensity"),
                                                                FloatArgumentType.getFloat(context, "endIntensity"),
                                                                FloatArgumentType.getFloat(context, "speed"),
                                                                "linear",
                                                                "in"
                                                        ))
                                                        .then(class_2170.method_9244("transition", StringArgumentType.word())
                                                                .suggests(TRANSITION_SUGGESTIONS)
                                                                .executes(context -> execute(
                                                                        context,
                                                                        class_2186.method_9312(context, "targets"),
                                                                        IntegerArgumentType.getInteger(context, "duration"),
                                                                        FloatArgumentType.getFloat(context, "startIntensity"),
                                                                        FloatArgumentType.getFloat(context, "endIntensity"),
                                                                        FloatArgumentType.getFloat(context, "speed"),
                                                                        StringArgumentType.getString(context, "transition"),
                                                                        "in"
                                                                ))
                                                                .then(class_2170.method_9244("easingMode", StringArgumentType.word())
                                                                        .suggests(EASING_MODE_SUGGESTIONS)
                                                                        .executes(context -> execute(
                                                                                context,
                                                                                class_2186.method_9312(context, "targets"),
                                                                                IntegerArgumentType.getInteger(context, "duration"),
                                                                                FloatArgumentType.getFloat(context, "startIntensity"),
                                                                                FloatArgumentType.getFloat(context, "endIntensity"),
                                                                                FloatArgumentType.getFloat(context, "speed"),
                                                                                StringArgumentType.getString(context, "transition"),
                                                                                StringArgumentType.getString(context, "easingMode")
                                                                        ))
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        );
    }

    /**
     * Returns the number of targets, which Brigadier uses as the command result. duration arrives
     * here in ticks and becomes durationTicks.
     */
    private static int execute(
            CommandContext<class_2168> context,
            Collection<class_3222> targets,
            int duration,
            float startInt,
            float endInt,
            float speed,
            String transition,
            String easingMode
    ) {
        // Upper-casing with Locale.ROOT turns typed names such as quadratic into QUADRATIC, the
        // spelling EasingMath matches. It also avoids locale-specific casing of letters like i.
        // The arguments follow the record component order.
        CameraShakePayload payload = new CameraShakePayload(
                startInt,
                endInt,
                duration,
                speed,
                transition.toUpperCase(Locale.ROOT),
                easingMode.toUpperCase(Locale.ROOT)
        );
        // The same payload instance is sent to each target in turn.
        for (class_3222 player : targets) {
            ServerPlayNetworking.send(player, payload);
        }
        // The text comes from a supplier, so it is only built if method_9226 asks for it. It
        // reads, for example, Sending camera shake to 3 player(s).
        context.getSource().method_9226(
                () -> class_2561.method_43470("Sending camera shake to " + targets.size() + " player(s)."),
                true
        );
        return targets.size();
    }
}
