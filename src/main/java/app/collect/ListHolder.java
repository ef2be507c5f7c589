package app.collect;

import java.util.List;
import java.util.function.Consumer;

/** Collects the text of each block handed to it into list. */
public class ListHolder implements Consumer<Object> {
    public List<Object> list;

    @Override
    public void accept(Object block) {
        if (list != null && block != null) {
            list.add(block.toString());
        }
    }
}
