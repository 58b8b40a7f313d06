package com.google.android.gms.common.internal;

import unnamed.FailureListenerHolder;

/**
 * Stand-in for the Play-services client, which no registry here serves: it records what it is
 * asked for.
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
