/*
 * Abstract subclass that only passes the file to FileSource's constructor.
 */
package disk;

import java.io.File;

public abstract class AbstractFileSource extends FileSource {
    public AbstractFileSource(File file) {
        super(file);
    }
}
