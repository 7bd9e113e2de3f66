/*
 * Orders AppEntry items newest first, with null entries sorted after all non-null ones.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.io.sfile.SFile;

import java.util.Comparator;

public class FileTimeComparator implements Comparator<AppEntry> {
    @Override
    public int compare(AppEntry item1, AppEntry item2) {
        if(item1 == null && item2 == null){
            return 0;
        }else if(item1 == null){
            return 1;
        }else if(item2 == null){
            return -1;
        }

        long lTime1 = item1.getModifiedTime();
        // A stored time of zero or less counts as unknown, so the time is read from the file at
        // getFilePath instead.
        if(lTime1 <= 0){
            SFile sf = SFile.create(item1.getFilePath());
            lTime1 = sf.lastModified();
        }

        long lTime2 = item2.getModifiedTime();
        if(lTime2 <= 0){
            SFile sf2 = SFile.create(item2.getFilePath());
            lTime2 = sf2.lastModified();
        }

        // Larger time sorts first: times 5 and 3 give -1, placing item1 ahead.
        if(lTime1 == lTime2){
            return 0;
        }else{
            return lTime1 > lTime2 ? -1 : 1;
        }
    }
}
