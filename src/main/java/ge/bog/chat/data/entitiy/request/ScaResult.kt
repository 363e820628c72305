package ge.bog.chat.data.entitiy.request

import androidx.annotation.Keep

import cb.c_2

@Keep
enum class ScaResult {
    @c_2("success")
    SUCCESS,
    @c_2("fail")
    FAIL
}
