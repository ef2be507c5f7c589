package vector;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * An SVG path-data string ("M0 0 L10 0 C ... Z"). buildPath appends it to a Path: move, line,
 * horizontal/vertical line, cubic and quadratic curves (with their smooth forms) and close, in
 * absolute (upper-case) and relative (lower-case) forms; an arc is drawn as a line to its end point.
 */
public class DataPath {
    private final String data;

    public DataPath(String data) {
        this.data = data;
    }

    public void buildPath(Path path) {
        List<Object> tokens = tokenize(data);
        float x = 0f, y = 0f, startX = 0f, startY = 0f, ctrlX = 0f, ctrlY = 0f;
        char command = 'M';
        char previous = ' ';
        int i = 0;
        while (i < tokens.size()) {
            Object token = tokens.get(i);
            if (token instanceof Character) {
                command = (Character) token;
                i++;
                if (command == 'Z' || command == 'z') {
                    path.close();
                    x = startX;
                    y = startY;
                    previous = command;
                    continue;
                }
            }
            boolean relative = Character.isLowerCase(command);
            float ox = relative ? x : 0f;
            float oy = relative ? y : 0f;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Pairs after a move are implicit line-tos.
                    command = relative ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + num(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + num(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = ox + num(tokens, i++), y1 = oy + num(tokens, i++);
                    ctrlX = ox + num(tokens, i++);
                    ctrlY = oy + num(tokens, i++);
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'S': {
                    char p = Character.toUpperCase(previous);
                    float x1 = (p == 'C' || p == 'S') ? 2 * x - ctrlX : x;
                    float y1 = (p == 'C' || p == 'S') ? 2 * y - ctrlY : y;
                    ctrlX = ox + num(tokens, i++);
                    ctrlY = oy + num(tokens, i++);
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Q':
                    ctrlX = ox + num(tokens, i++);
                    ctrlY = oy + num(tokens, i++);
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case 'T': {
                    char p = Character.toUpperCase(previous);
                    ctrlX = (p == 'Q' || p == 'T') ? 2 * x - ctrlX : x;
                    ctrlY = (p == 'Q' || p == 'T') ? 2 * y - ctrlY : y;
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                }
                case 'A':
                    i += 5;
                    x = ox + num(tokens, i++);
                    y = oy + num(tokens, i++);
                    path.lineTo(x, y);
                    break;
                default:
                    // An unknown command ends the path.
                    return;
            }
            previous = command;
        }
    }

    private static float num(List<Object> tokens, int index) {
        if (index >= tokens.size() || !(tokens.get(index) instanceof Float)) {
            return 0f;
        }
        return (Float) tokens.get(index);
    }

    private static List<Object> tokenize(String s) {
        List<Object> tokens = new ArrayList<>();
        if (s == null) {
            return tokens;
        }
        int i = 0;
        int n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isLetter(c) && c != 'e' && c != 'E') {
                tokens.add(c);
                i++;
            } else if (c == '-' || c == '+' || c == '.' || Character.isDigit(c)) {
                int start = i;
                i++;
                boolean dot = c == '.';
                while (i < n) {
                    char d = s.charAt(i);
                    if (Character.isDigit(d)) {
                        i++;
                    } else if (d == '.' && !dot) {
                        dot = true;
                        i++;
                    } else if ((d == 'e' || d == 'E') && i + 1 < n) {
                        i++;
                        if (s.charAt(i) == '-' || s.charAt(i) == '+') {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                tokens.add(Float.parseFloat(s.substring(start, i)));
            } else {
                i++;
            }
        }
        return tokens;
    }
}
