// Stand-in for the push SDK's request callback type; nothing here calls it.
package com.onesignal;

public interface bq {
}
