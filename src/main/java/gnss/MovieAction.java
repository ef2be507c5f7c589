package gnss;

/** 代表影视动作。 */
public enum MovieAction {
    /** 代表开启新电影。 */
    rStartNewMovie,

    /** 代表添加影视画面。 */
    rAddMovieFrame,

    /** 代表关闭影片文件。 */
    rCloseMoveFile
}
