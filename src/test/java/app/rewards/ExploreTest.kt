package app.rewards

import app.api.MemberApi
import app.host.AppHost
import app.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(HostRunner::class)
class ExploreTest {
    @Test
    fun explore() {
        Member.alice()
        val api = GlobalContext.get().get<MemberApi>()
        println("EXPLORE user " + api.member)
        try { println("EXPLORE list " + api.updateMember(false, null, null, null, 1, 1, 10).blockingLast()) } catch (e: Throwable) { e.printStackTrace() }
        for (t in listOf(1, 3)) {
            val main = Member.tab(t)
            AppHost.settle(2000)
            println("EXPLORE " + AppHost.describe(main))
        }
    }
}
