package com.lanvedor;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class Me {
    public String cc;
    public String number;
}
