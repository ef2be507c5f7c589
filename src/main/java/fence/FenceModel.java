package fence;

/** The algorithm model a fence area uses: the file it is downloaded as. */
public class FenceModel {
    public String fileName;
    public String url;
}
