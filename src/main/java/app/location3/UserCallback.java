/*
 * Receives a fetched User on success, or an error message text.
 */
package app.location3;

import com.cynoria.common.entity.User;

public interface UserCallback {
    void onSuccess(User user);
    void onError(String error);
}
