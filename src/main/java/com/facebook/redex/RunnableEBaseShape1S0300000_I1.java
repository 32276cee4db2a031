package com.facebook.redex;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class RunnableEBaseShape1S0300000_I1 implements Runnable {
    public RunnableEBaseShape1S0300000_I1(Object a, Object b, Object c, int type) { }
    public void run() { throw new UnsupportedOperationException("skeleton"); }
}
