/*
 * Its l only records arguments, overwriting any earlier call.
 */
package com.google.android.gms.common.internal;

import unnamed.FailureListenerHolder;

/**
 * Stand-in for the Play-services client under its shrunk names; the served library keeps these
 * members private. It records what it is asked for.
 */
public class a {
   public Object w;
   public FailureListenerHolder o;
   /** The account and scopes of the last l call, or null. */
   public Object[] asked;

   public void l(Object account, Object scopes) {
      this.asked = new Object[]{account, scopes};
   }
}
