/*
 * Chooses a ResourceTransition for a loaded resource: the first resource gets whatever
 * Animations.get returns, and later ones get one of two cached transitions picked by whether the
 * load was a cache hit. Every public constructor funnels into the package-private one, which
 * stores the AnimationHolder and the duration later given to each CachedAnimation.
 */
package app.core;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeTransition implements LoadStrategy {

    /**
     * Milliseconds, used by the no-argument constructor.
     */
    private static final int DEFAULT_DURATION = 300;

    private CachedAnimation fadeInTransition;
    private CachedAnimation fadeOutTransition;
    private final AnimationHolder animationSource;
    private final int duration;

    public FadeTransition() {
        this(DEFAULT_DURATION);
    }

    public FadeTransition(int duration) {
        this(new AnimationHolder(new AlphaAnimationFactory(duration)), duration);
    }

    public FadeTransition(Context context, int resourceId, int duration) {
        this(new AnimationHolder(context, resourceId), duration);
    }

    public FadeTransition(Animation animation, int duration) {
        this(new AnimationHolder(animation), duration);
    }

    FadeTransition(AnimationHolder animation, int duration) {
        this.animationSource = animation;
        this.duration = duration;
    }

    @Override
    public ResourceTransition getTransition(boolean isFirstResource, boolean isCacheHit) {
        if (isFirstResource) {
            return Animations.get();
        } else {
            final ResourceTransition result;
            if (isCacheHit) {
                result = getFadeIn();
            } else {
                result = getFadeOut();
            }
            return result;
        }
    }

    private ResourceTransition getFadeIn() {
        if (fadeInTransition == null) {
            // Built on the first cache hit and reused afterwards; a hit selects with (false, true)
            // from the holder.
            ResourceTransition animation = animationSource.select(false, true);
            fadeInTransition = new CachedAnimation(animation, duration);
        }
        return fadeInTransition;
    }

    private ResourceTransition getFadeOut() {
        if (fadeOutTransition == null) {
            // Same lazy scheme for cache misses, selecting with (false, false).
            ResourceTransition animation = animationSource.select(false, false);
            fadeOutTransition = new CachedAnimation(animation, duration);
        }
        return fadeOutTransition;
    }

    private static class AlphaAnimationFactory implements AnimationFactory.Factory {
        private final int duration;

        AlphaAnimationFactory(int duration) {
            this.duration = duration;
        }

        @Override
        public Animation createAnimation() {
            // Opacity runs from fully transparent to opaque over duration milliseconds.
            AlphaAnimation result = new AlphaAnimation(0f, 1f);
            result.setDuration(duration);
            return result;
        }

    }

}
