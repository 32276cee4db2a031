package com.facebook.redex;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class RunnableEBaseShape6S0100000_I1 implements Runnable {
    public RunnableEBaseShape6S0100000_I1(Object a, int type) { }
    public void run() { throw new UnsupportedOperationException("skeleton"); }
}
