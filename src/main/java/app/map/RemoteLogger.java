/*
 * Forwards each log call to the shared dispatcher as a record, mapping type 0 to level 1 and any
 * other type to level 2.
 */
package app.map;

public final class RemoteLogger implements LogSink {
   @Override
   public final void log(int type, String tag, String message) {
      byte level = 2;
      if (type == 0) {
         level = 1;
      }

      LogDispatcher.getInstance(AppConstants.getContext()).dispatch(new LogRecord(level, tag, message));
   }
}
