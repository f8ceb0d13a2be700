/*
 * Connects installation state updates to a task. A failure completes the task with the exception.
 * A state is accepted only when its status is 4 and its auth token has not expired, and it then
 * sets the result. Returning true means the update was consumed; false means the listener should
 * keep waiting.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenListener implements StateListener {
   public final TokenValidator tokenSource;
   public final TaskCompletionSource taskSource;

   public TokenListener(TokenValidator tokenSource, TaskCompletionSource taskSource) {
      this.tokenSource = tokenSource;
      this.taskSource = taskSource;
   }

   @Override
   public final boolean onFailure(Exception exception) {
      this.taskSource.trySetException(exception);
      return true;
   }

   @Override
   public final boolean onStateReceived(InstallationEntry tokenState) {
      if (tokenState.registrationStatus == 4 && !this.tokenSource.isAuthTokenExpired(tokenState)) {
         String token = tokenState.authToken;
         // A state that is otherwise acceptable but has no token throws here instead of completing
         // the task.
         if (token == null) {
            throw new NullPointerException("Null token");
         } else {
            InstallationToken result = new InstallationToken(token, tokenState.expiresInSecs, tokenState.tokenCreationEpochInSecs);
            this.taskSource.setResult(result);
            return true;
         }
      } else {
         return false;
      }
   }
}
