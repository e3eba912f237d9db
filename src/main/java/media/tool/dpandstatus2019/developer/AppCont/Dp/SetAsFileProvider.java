package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.support.v4.content.FileProvider;

/** Answers the ".provider" authority of SetAsClickListener; a provider class is declared only once. */
public class SetAsFileProvider extends FileProvider {
}
