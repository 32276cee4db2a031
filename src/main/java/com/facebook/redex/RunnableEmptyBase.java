package com.facebook.redex;

/** The base the redex Runnable shapes share. */
public class RunnableEmptyBase {
}
