/*
 * Callback that re-invokes GradientBoxKt.GradientBox with the captured fraction, enabled flag,
 * changed bits and default mask, ignoring the second argument it is given.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.effects.GradientBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
   /**
    * Captured changed bits of the original call; a value of 4 reaches updateChangedFlags as 5.
    */
   public final int $$changed;
   public final int $$default;
   public final boolean $enabled;
   public final float $fraction;

   public SwitchLambda(float fraction, boolean enabled, int changed, int defaults) {
      this.$fraction = fraction;
      this.$enabled = enabled;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The low bit of changed is forced on before updateChangedFlags, and the default mask is
      // passed unchanged.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      GradientBoxKt.GradientBox(this.$fraction, this.$enabled, (Composer) composer, flags, this.$$default);
      return Unit.INSTANCE;
   }
}
