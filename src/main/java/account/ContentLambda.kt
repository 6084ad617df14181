package account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.a_2
import l1.y_2
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.account_icon

/** 着色的矢量图标 */
internal val tintedIcon: @Composable () -> Unit = {
    Icon(
        a_2.q(),
        contentDescription = null,
        tint = y_2.d,
    )
}

/** 24dp 的资源图片 */
internal val accountIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(Res.drawable.account_icon),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}
