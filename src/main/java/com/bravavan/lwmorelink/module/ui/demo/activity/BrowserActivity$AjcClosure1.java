/*
 * Stores the arguments of BrowserActivity.start as closure state; when the DebugLog advice
 * proceeds, run calls start_aroundBody0 with the stored context, URL and join point.
 */
package com.bravavan.lwmorelink.module.ui.demo.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserActivity$AjcClosure1 extends AroundClosure {
    public BrowserActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowserActivity.start_aroundBody0((Context)state[0], (String)state[1], (JoinPoint)state[2]);
        return null;
    }
}
