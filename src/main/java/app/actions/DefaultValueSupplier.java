/*
 * Maps an integer kind to a default value or a log text. invoke switches on kind and returns
 * either a fixed string or a newly built object, such as a paint, a timer, a path measurer, a
 * state holder, a list or a sealed-class serializer. Any kind without its own case, including
 * negative values and values above 28, falls to the default branch and gets a new EmptyState. The
 * object cases build a fresh instance on every call, so a caller that needs one shared value must
 * keep the first result.
 */
package app.actions;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PathMeasure;

import app.drawing.EffectCompanion;
import app.drawing.EffectRegistry;

import effects.AuthRepository;
import effects.ClassAnnotation;
import effects.ClickAction;
import effects.ClientProfile;
import effects.CooldownDelay;
import effects.DismissCallback;
import effects.DropShadowEffect;
import effects.DropShadowEffectSerializer;
import effects.EmptyState;
import effects.GlowEffect;
import effects.GlowEffectSerializer;
import effects.LayerEffect;
import effects.ScreenViewModel;

import geometry.ConstraintSet;

import graphics.BlendModeValue;
import graphics.ColorConverter;
import graphics.ColorFilterHolder;
import graphics.PaintHolder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.time.Duration;
import kotlin.time.TimeSource;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import app.compose.material.ComposeUtils;

import paths.PathMatrix;
import paths.PathMeasureWrapper;

import timing.DurationTimer;

public final class DefaultValueSupplier implements Function0 {

    /**
     * Set once in the constructor, it fixes which branch every invoke of this instance takes; for
     * example, kind 7 always yields FetchUserAction.DEFAULT.
     */
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "-> HazeChild. start draw()";
            case 1:
                return "invalidateDraw called, due to effect needing invalidation";
            case 2:
                return "-> HazeChild. end draw()";
            case 3:
                return ColorConverter.createPaint();
            case 4: {
                Duration.Companion companion = Duration.Companion;
                // Both duration arguments are the infinite duration; only the third argument
                // differs from case 8, which passes 3 instead of 10.
                long infinite1 = companion.getINFINITE_UwyO8pc();
                long infinite2 = companion.getINFINITE_UwyO8pc();
                TimeSource.Monotonic monotonic = TimeSource.Monotonic.INSTANCE;
                return new DurationTimer(infinite1, infinite2, 10L, monotonic);
            }
            case 5:
                return "start draw()";
            case 6:
                return "end draw()";
            case 7:
                // Among the object cases, this one returns an existing constant rather than
                // building a new object.
                return FetchUserAction.DEFAULT;
            case 8: {
                Duration.Companion companion = Duration.Companion;
                long infinite1 = companion.getINFINITE_UwyO8pc();
                long infinite2 = companion.getINFINITE_UwyO8pc();
                TimeSource.Monotonic monotonic = TimeSource.Monotonic.INSTANCE;
                return new DurationTimer(infinite1, infinite2, 3L, monotonic);
            }
            case 9: {
                // The base class and its five subclasses pair by index with the serializer array
                // below, so index 0 pairs DropShadowEffect with DropShadowEffectSerializer. A new
                // subclass needs its serializer at the same index, because the constructor rejects
                // arrays of different lengths.
                KClass baseClass = Reflection.getOrCreateKotlinClass(LayerEffect.class);
                KClass[] subclasses = new KClass[5];
                subclasses[0] = Reflection.getOrCreateKotlinClass(DropShadowEffect.class);
                subclasses[1] = Reflection.getOrCreateKotlinClass(GlowEffect.class);
                subclasses[2] = Reflection.getOrCreateKotlinClass(ClickAction.class);
                subclasses[3] = Reflection.getOrCreateKotlinClass(CooldownDelay.class);
                subclasses[4] = Reflection.getOrCreateKotlinClass(ScreenViewModel.class);
                KSerializer[] serial = new KSerializer[5];
                serial[0] = DropShadowEffectSerializer.INSTANCE;
                serial[1] = GlowEffectSerializer.INSTANCE;
                serial[2] = DismissCallback.INSTANCE;
                serial[3] = AuthRepository.INSTANCE;
                serial[4] = ClientProfile.INSTANCE;
                Annotation[] classAnns = new Annotation[1];
                classAnns[0] = new ClassAnnotation(4);
                // The string argument is the serial name used for the base type.
                return new SealedClassSerializer("io.github.alexzhirkevich.compottie.internal.effects.LayerEffect", baseClass, subclasses, serial, classAnns);
            }
            case 10:
                return "Failed to get push token";
            case 11: {
                // Reading the field makes sure PathMatrix is initialized
                Matrix matrix = PathMatrix.matrix;
                // Each call gets its own PathMeasure, so wrappers never share measuring state.
                PathMeasure measure = new PathMeasure();
                return new PathMeasureWrapper(measure);
            }
            case 12:
                // Cases 12 to 14 each return a new state holder that starts at false, so each
                // caller gets its own state.
                return ComposeUtils.mutableStateOf(false);
            case 13:
                return ComposeUtils.mutableStateOf(false);
            case 14:
                return ComposeUtils.mutableStateOf(false);
            case 15: {
                // Unlike cases 16 and 17, defaults are applied before the blend mode is set, so
                // the explicit mode 0 is the last write to the paint.
                PaintHolder paint = ColorConverter.createPaint();
                paint.applyDefaults();
                paint.setBlendMode(0);
                return paint;
            }
            case 16: {
                PaintHolder paint = ColorConverter.createPaint();
                // Here the blend mode is set first and applyDefaults runs after it, the reverse of
                // case 15; case 17 follows the same order.
                paint.setBlendMode(6);
                paint.applyDefaults();
                return paint;
            }
            case 17: {
                PaintHolder paint = ColorConverter.createPaint();
                paint.setBlendMode(8);
                paint.applyDefaults();
                return paint;
            }
            case 18: {
                PaintHolder paint = ColorConverter.createPaint();
                // Only the color is set; no defaults are applied and no blend mode is chosen.
                paint.setColor(BlendModeValue.BLACK);
                return paint;
            }
            case 19:
                return new EmptyState();
            case 20:
                return new EmptyState();
            case 21:
                return new ArrayList();
            case 22:
                return new ArrayList();
            case 23:
                return "Failed to fetch and activate remote config";
            case 24: {
                // Android reads these 20 values as a 4x5 row-major matrix with rows for red,
                // green, blue and alpha. Only the alpha row (indices 15 to 17) is nonzero, so
                // output RGB is zero and output alpha is 0.2126R + 0.7152G + 0.0722B. The weights
                // sum to 1, so a white pixel (255,255,255) gives alpha 255 and a black one gives
                // 0.
                float[] colorMatrix = new float[20];
                colorMatrix[0] = 0.0f;
                colorMatrix[1] = 0.0f;
                colorMatrix[2] = 0.0f;
                colorMatrix[3] = 0.0f;
                colorMatrix[4] = 0.0f;
                colorMatrix[5] = 0.0f;
                colorMatrix[6] = 0.0f;
                colorMatrix[7] = 0.0f;
                colorMatrix[8] = 0.0f;
                colorMatrix[9] = 0.0f;
                colorMatrix[10] = 0.0f;
                colorMatrix[11] = 0.0f;
                colorMatrix[12] = 0.0f;
                colorMatrix[13] = 0.0f;
                colorMatrix[14] = 0.0f;
                colorMatrix[15] = 0.2126f;
                colorMatrix[16] = 0.7152f;
                colorMatrix[17] = 0.0722f;
                colorMatrix[18] = 0.0f;
                colorMatrix[19] = 0.0f;
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                ColorFilterHolder filter = new ColorFilterHolder(colorFilter);
                // The raw array is also stored on the holder, next to the filter built from it.
                filter.colorMatrix = colorMatrix;
                return filter;
            }
            case 25: {
                // Same construction as case 11.
                Matrix matrix = PathMatrix.matrix;
                PathMeasure measure = new PathMeasure();
                return new PathMeasureWrapper(measure);
            }
            case 26:
                return new EmptyState();
            case 27: {
                EffectCompanion companion = EffectRegistry.Companion;
                return ConstraintSet.ZERO;
            }
            case 28:
                return new EmptyState();
            default:
                return new EmptyState();
        }
    }
}
