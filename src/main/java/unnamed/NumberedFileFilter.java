/*
 * Accepts a file name only when the pattern finds a match with exactly one capture group, that
 * group holds a number from 1 to maxIndex, and the file's last-modified time is non-zero and not
 * before minModified.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberedFileFilter implements FilenameFilter {
	public final ArrayList names;
	public final Pattern pattern;
	public final long maxIndex;
	public final long minModified;

	public NumberedFileFilter(ArrayList list, Pattern pattern, long maxIndex, long minModified) {
		this.names = list;
		this.pattern = pattern;
		this.maxIndex = maxIndex;
		this.minModified = minModified;
	}

	@Override
	public boolean accept(File dir, String filename) {
		// Every name offered is appended to names before any check, whether or not it is accepted.
		names.add(filename);
		final Matcher matcher = pattern.matcher(filename);
		if (matcher.find()) {
			if(matcher.groupCount() == 1){
				String match = matcher.group(1);
				if(match == null){
					return  false;
				}
				// Long.parseLong throws NumberFormatException if the group holds non-digits or
				// overflows a long.
				final long index = Long.parseLong(match);
				if(index > 0 && index <= maxIndex){
					File file = new File(dir, filename);
					long fileLast = file.lastModified();
					// File.lastModified returns 0 when the file is missing or cannot be read, so
					// such files are rejected.
					if(fileLast > 0 && fileLast >= minModified){
						return true;
					}
				}

			}
		}
		return false;
	}
}
