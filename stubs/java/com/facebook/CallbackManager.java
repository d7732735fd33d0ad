// Stand-in for the Facebook SDK's CallbackManager. The stand-in login opens no Facebook screen, so
// there is never an activity result for it to take: onActivityResult handles nothing.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {

        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
