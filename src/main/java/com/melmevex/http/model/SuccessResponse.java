package com.melmevex.http.model;

/**
 * Plain answer of the actions that only report success ("1") and a message. updateImage also
 * returns the stored image link and signup the new user id.
 */
public class SuccessResponse {

    private String success;
    private String message;
    private String image;
    private String userid;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public String toString() {
        return "SuccessResponse{success=" + success + ", message=" + message + ", image=" + image
                + ", userid=" + userid + "}";
    }
}
