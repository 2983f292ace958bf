package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists a local folder drive: the drive's name is its absolute path. */
public class LocalDriveHandler extends DriveHandler {
    @Override
    public List<DriveFolderFile> list() {
        DriveFolderFile parent = current();
        List<DriveFolderFile> items = new ArrayList<>();
        // listFiles returns null for a missing or unreadable folder, which leaves the list empty.
        File[] files = new File(file.name + parent.getPath()).listFiles();
        if (files != null) {
            for (File f : files) {
                // f.isFile() marks plain files. Folders and other entries get false.
                items.add(new DriveFolderFile(parent, f.getName(), f.isFile(), null));
            }
        }
        return items;
    }
}
