/*
 * Carries the state array built by PosterDialog.Builder.savePoster; when the aspect proceeds, run
 * unpacks the builder, unboxed type and join point by index and calls doSavePoster, returning
 * null.
 */
package com.bravavan.lwmorelink.module.ui.activity.share;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SavePosterClosure extends AroundClosure {
    public SavePosterClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        PosterDialog.Builder.doSavePoster((PosterDialog.Builder) state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
