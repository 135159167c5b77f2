/*
 * Creates Transition objects by default, from a resource id, from two ints, or from an Animation.
 */
package app.core;

import android.view.animation.Animation;

interface TransitionFactory {
  Transition createDefault();

  Transition createFromResource(int i);

  Transition createFromSize(int i, int i2);

  @Deprecated
  Transition createFromAnimation(Animation animation, int i);
}
