/*
 * Stores the cp passed to its constructor after handing it to c.a; the three nested classes are
 * empty.
 */
package com.google.firebase.a;

import com.google.android.gms.c.cp;

public final class a_2 {
  private final cp a;

  public a_2(cp client) {
    com.google.android.gms.common.internal.c.a(client);
    this.a = client;
  }

  public static class c {
    public c() {
    }
  }

  public static class b {
    public b() {
    }
  }

  public static class a_3 {
    public a_3() {
    }
  }
}
