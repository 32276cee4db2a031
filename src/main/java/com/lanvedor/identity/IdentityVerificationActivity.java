package com.lanvedor.identity;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class IdentityVerificationActivity extends app.attachment.BaseActivity {
    public android.view.View banner;
    public android.view.View overlay;
    public void updateState(boolean animate) { throw new UnsupportedOperationException("skeleton"); }
    public void resetState() { throw new UnsupportedOperationException("skeleton"); }
}
