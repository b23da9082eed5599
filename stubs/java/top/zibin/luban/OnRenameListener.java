// Stands in for Luban (top.zibin.luban), which no registry serves in this API: names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    /** Gets the source path, returns the file name for the output in the target folder. */
    String rename(String filePath);
}
