package com.lanvedor.quicklog;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class QplUploadScheduler$QPLUploadWorker {
}
