/*
 * Callback that re-runs ContentRenderer.render with the captured modifier and flag; it ignores its
 * second argument and derives the flags from $$invalidations.
 */
package app.ui;

import app.content.ContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final int $$invalidations;
   public final boolean $firstContentUrl;
   public final e1.o_2 $modifier;

   public ContentLambda(int invalidations, e1.o_2 modifier, boolean firstContentUrl) {
      this.$modifier = modifier;
      this.$firstContentUrl = firstContentUrl;
      this.$$invalidations = invalidations;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Bit 0 is set before s0.d_2.M; a captured value of 6 enters it as 7.
      int flags = s0.d_2.M(this.$$invalidations | 1);
      ContentRenderer.render(this.$modifier, this.$firstContentUrl, (s0.o_2) composer, flags);
      return Unit.INSTANCE;
   }
}
