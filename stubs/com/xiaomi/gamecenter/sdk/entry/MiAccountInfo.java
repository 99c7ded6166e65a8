package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the account that Xiaomi's sign-in answers with. */
public class MiAccountInfo {
}
