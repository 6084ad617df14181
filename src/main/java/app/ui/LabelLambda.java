/*
 * Callback that draws the captured label through f5_2.b: kind 0 passes only default arguments, and
 * any other kind adds a modifier, size 18 and the values held in fontWeight, color and textAlign.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import k0.f5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.material.o_2;

public final class LabelLambda implements Function2 {
   public final int kind;
   public final String $label;

   public LabelLambda(String label, int kind) {
      this.kind = kind;
      this.$label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      o_2 composer;
      switch(this.kind) {
      case 0:
         composer = (o_2) composerArg;
         // The text is emitted unless changed masked with 11 equals 2 and composer.x() returns
         // true, in which case composer.K() is called instead; changed 3 gives 3, so it always
         // draws, while changed 2 gives 2 and defers to x().
         if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
            f5_2.b(this.$label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.K();
         }
         break;
      default:
         composer = (o_2) composerArg;
         if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
            e1.o_2 modifier = SizeKt.c(PaddingKt.k(e1.l.a, 0.0F, 0.0F, 24, 0.0F, 11), 1.0F);
            long fontSize = k1.c_2.A(18);
            q2.w_2 fontWeight = q2.w_2.j;
            long color = l1.y_2.d;
            w2.i_2 textAlign = new w2.i_2(3);
            f5_2.b(this.$label, modifier, color, fontSize, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 130512);
         } else {
            composer.K();
         }
      }

      return Unit.INSTANCE;
   }
}
