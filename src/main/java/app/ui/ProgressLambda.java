/*
 * Callback that re-invokes AuthRepository.drawProgress with the captured modifier, size, color and
 * default mask, ignoring its second argument.
 */
package app.ui;

import app.auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
   public final int $$changed;
   public final int $$default;
   public final long $color;
   public final e1.o_2 $modifier;
   public final float $size;

   public ProgressLambda(e1.o_2 modifier, float size, long color, int changed, int defaults) {
      this.$modifier = modifier;
      this.$size = size;
      this.$color = color;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the changed bits get bit 0 set and pass through s0.d_2.M, while $$default is
      // forwarded untouched; a captured changed of 0 enters M as 1.
      int flags = s0.d_2.M(this.$$changed | 1);
      AuthRepository.drawProgress(this.$modifier, this.$size, this.$color, (s0.o_2) composer, flags, this.$$default);
      return Unit.INSTANCE;
   }
}
