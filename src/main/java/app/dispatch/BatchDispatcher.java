/*
 * Turns one log call's arguments into text lines and hands each line to an appender. Every
 * argument is stringified by the backend's stringifier. The results are joined with single spaces,
 * and embedded newlines split the joined text into separate lines. Each finished line is then
 * written to the first appender in the binding holder's list, or to its fallback appender when
 * that list is empty.
 */
package app.dispatch;

import app.format.ArgsFormatter;
import app.format.Stringifier;
import app.log.LogLevel;
import app.ui.AppBindingHolder;

import java.util.ArrayList;
import java.util.List;

public final class BatchDispatcher implements Dispatcher {

    public ArgsFormatter backend;

    @Override
    public final void dispatch(AppBindingHolder bh, int appClassId, LogLevel level, String tag, Object[] args) {
        ArgsFormatter formatter = this.backend;
        String[] formatted;
        // No arguments means no stringifier calls; the shared EMPTY array is used instead.
        if (args.length == 0) {
            formatted = ArgsFormatter.EMPTY;
        } else {
            formatted = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                formatted[i] = formatter.stringifier.stringify(args[i]);
            }
        }

        List<String> lines = new ArrayList<>();
        {
            StringBuilder line = new StringBuilder();
            boolean firstArg = true;
            for (String arg : formatted) {
                // A null from the stringifier counts as an empty string, so it still adds a
                // separating space.
                String s = arg != null ? arg : "";
                if (!firstArg) {
                    line.append(" ");
                } else {
                    firstArg = false;
                }
                if (s.contains("\n")) {
                    // A limit of -1 keeps trailing empty parts, so "b\nc" gives ["b","c"] and
                    // "x\n" gives ["x",""]. Each newline therefore closes exactly one line.
                    String[] parts = s.split("\n", -1);
                    for (int i = 0; i < parts.length; i++) {
                        line.append(parts[i]);
                        if (i < parts.length - 1) {
                            lines.add(line.toString());
                            line = new StringBuilder();
                        } else if (i == parts.length - 1 && s.endsWith("\n")) {
                            // After a trailing newline the next argument starts a fresh line
                            // without a leading space. For example, args "x\n","y" give lines "x"
                            // and "y", while "a","b\nc","d" give "a b" and "c d".
                            firstArg = true;
                        }
                    }
                } else {
                    line.append(s);
                }
            }
            // The last open line is always added, so text without newlines yields one line, and
            // text ending in a newline yields a final empty line.
            lines.add(line.toString());
        }

        String[] finalLines = lines.toArray(new String[0]);
        for (String text : finalLines) {
            // Every line goes to the first appender, or to the fallback when there is none.
            Appender target = null;
            int idx = 0;
            // appClasses is read as a raw ArrayList for each line; the index stays 0, and that 0
            // is also the id passed to the appender.
            ArrayList appenders = (ArrayList) bh.appClasses;
            if (idx < appenders.size()) {
                target = (Appender) appenders.get(idx);
            } else {
                target = (Appender) bh.fallbackAppender;
            }
            target.write(bh, idx, level, tag, text);
        }
    }
}
