package cleaner.phoneclean.booster.antivirus;

/**
 * What a file list tells its screen: a check changed, a file is to be opened, or a long press
 * asks for the edit mode.
 */
public interface FileOperateListener {
    void onItemCheck();

    void onItemOpen(FileItem item);

    void onEditRequest(FileItem item);
}
