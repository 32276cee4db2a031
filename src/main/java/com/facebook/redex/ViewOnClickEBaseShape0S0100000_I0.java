package com.facebook.redex;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ViewOnClickEBaseShape0S0100000_I0 implements android.view.View.OnClickListener {
    public ViewOnClickEBaseShape0S0100000_I0(Object target, int type) { }
    public void onClick(android.view.View view) { throw new UnsupportedOperationException("skeleton"); }
}
