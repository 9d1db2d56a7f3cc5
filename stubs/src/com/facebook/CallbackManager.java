// Stand-in for the Facebook SDK's callback manager (com.facebook.CallbackManager), which can't be
// had here: a plain handle that LoginManager keys the registered login callback on.
package com.facebook;

public interface CallbackManager {

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
