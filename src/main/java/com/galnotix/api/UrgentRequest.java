package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

/**
 * Its only change from aj is returning t.HIGH from u().
 */
final class UrgentRequest extends aj {
  UrgentRequest(final int method, final String url, aa<String> mainListener, z errorListener) {
    super(method, url, mainListener, errorListener);
  }

  @Override public t u() {
    return t.HIGH;
  }
}
