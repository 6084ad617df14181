/*
 * Callback that draws text from the captured ShowDialogEvent through f5_2.b, calling getTitle or
 * getMessage only when invoked, so it shows the event's values at that moment.
 */
package app.ui;

import k0.f5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.material.o_2;

/**
 * kind picks the text shown: 0 the dialog's title, 1 its message, any other value its message with
 * a text align of 3.
 */
public final class TextLambda implements Function2 {
   public final int kind;
   public final ShowDialogEvent $context;

   public TextLambda(ShowDialogEvent context, int kind) {
      this.kind = kind;
      this.$context = context;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      o_2 composer;
      switch(this.kind) {
      case 0:
         composer = (o_2) composerArg;
         // Text is drawn unless changed & 11 is 2 and composer.x() returns true, when composer.K()
         // is called instead; changed 2 defers to x(), changed 3 always draws.
         if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
            f5_2.b(this.$context.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.K();
         }
         break;
      case 1:
         composer = (o_2) composerArg;
         if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
            f5_2.b(this.$context.getMessage(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.K();
         }
         break;
      default:
         composer = (o_2) composerArg;
         if ((((Number) changed).intValue() & 11) != 2 || !composer.x()) {
            // Besides the text align, this call passes 130558 as its last argument where the other
            // two branches pass 131070.
            w2.i_2 textAlign = new w2.i_2(3);
            f5_2.b(this.$context.getMessage(), null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
         } else {
            composer.K();
         }
      }

      return Unit.INSTANCE;
   }
}
