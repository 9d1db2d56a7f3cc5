// Stand-in for the Facebook SDK's Graph API response (com.facebook.GraphResponse), which can't be
// had here.
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
