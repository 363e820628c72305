package com.tortazo.threatmetrix.solnedor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import strings.CharKey;
import strings.CharMask;
import strings.CharSeed;
import strings.CharShift;
import strings.StringDecoder;

public class ProfileConfigParser {

    private static final String KEY_A = StringDecoder.decode("",
            (char) (CharMask.value() ^ 0x3416d19d), (char) (CharShift.value() ^ 0x3445fbd9));
    private static final String KEY_B = StringDecoder.decode("",
            (char) (CharMask.value() ^ 0x3416d1c7), (char) (CharMask.value() ^ 0x3416d1a8));
    private static final String KEY_C = StringDecoder.decode("",
            (char) (CharSeed.value() ^ 0x78185078), (char) (CharKey.value() ^ 0x35ca6900));

    // Log tag
    private static final String TAG = LogUtil.getTag(ProfileConfigParser.class);

    // Settings parsed from config
    public boolean flagSetting1 = false;
    public boolean flagSetting2 = false;
    public boolean flagSetting3 = false;
    public long longSetting1 = 0L;
    public long longSetting2 = 0L;
    public int intSetting1 = 0;
    public int intSetting2 = 0;
    public int intSetting3 = 0;
    public int intSetting4 = 0;
    public int intSetting5 = 0;
    public int intSetting6 = 0;
    public int intSetting7 = 0;
    public int intSetting8 = 0;
    public int intSetting9 = 0;
    public int intSetting10 = 0;
    public int intSetting11 = 0;
    public int intSetting12 = 0;
    public int intSetting13 = 0;
    public int intSetting14 = 0;
    public int intSetting15 = 0;
    public int intSetting16 = 0;
    public String stringSetting1 = "";
    public String stringSetting2 = "";
    public String stringSetting3 = "";
    public String stringSetting4 = "";
    public String stringSetting5 = "";

    // List data collected from config
    public final List<String> listA = new ArrayList<>();
    public final List<String> listB = new ArrayList<>();
    public final List<String> listC = new ArrayList<>();
    public final Set<String> setD = new HashSet<>();
    public final Set<String> setE = new HashSet<>();

    // Optional set data collected from config (null when not provided)
    public HashSet<String> setF = null;

    // Optional list data collected from config (null when not provided)
    public List<String> listD = null;

    private void readSetE(XmlPullParser parser) throws IOException, XmlPullParserException {

        int event;
        String currentTag = "";

        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                            (char) (CharKey.value() ^ 0x35ca698a), (char) (CharShift.value() ^ 0x3445fb48),
                            (char) (CharKey.value() ^ 0x35ca6902)));
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d1b3),
                            (char) (CharSeed.value() ^ 0x7818507c))) == true)
                    {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {
                    if(currentTag != null)
                    {
                        if(currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca696d),
                                (char) (CharShift.value() ^ 0x3445fbdd))) == true)
                        {
                            setE.add(parser.getText());
                        }
                        else
                        {
                            LogUtil.Logger.debug(TAG, StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d1c6),
                                    (char) (CharShift.value() ^ 0x3445fbdc)) + currentTag);
                        }
                    }
                }
                break;

                default:
                {
                    LogUtil.Logger.warning(TAG, StringDecoder.decode("",
                            (char) (CharMask.value() ^ 0x3416d137), (char) (CharMask.value() ^ 0x3416d1ab)) + event);
                }
                break;
            }
        }
    }

    private boolean dispatchElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tagName = parser.getName();
        int handler = -1;
        switch (tagName.hashCode()) {
            case 2216:
                if (tagName.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb9d),
                        (char) (CharKey.value() ^ 0x35ca690d))))
                {
                    handler = 3;
                }
                break;

            case 2474:
                if (tagName.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fbbf),
                        (char) (CharShift.value() ^ 0x3445fbde))))
                {
                    handler = 2;
                }
                break;

            case 2563:
                if (tagName.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d134),
                        (char) (CharMask.value() ^ 0x3416d140), (char) (0x3445fbde ^ CharShift.value()))))
                {
                    handler = 0;
                }
                break;

            case 2568:
                if (tagName.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fbfd),
                        (char) (CharShift.value() ^ 0x3445fb21), (char) (CharKey.value() ^ 0x35ca6901))))
                {
                    handler = 1;
                }
                break;

            case 67532:
                if (tagName.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185013),
                        (char) (CharMask.value() ^ 0x3416d1a8))))
                {
                    handler = 4;
                }
                break;

            case 76243:
                if (tagName.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fbe7),
                        (char) (CharMask.value() ^ 0x3416d161), (char) (CharSeed.value() ^ 0x7818507b))))
                {
                    handler = 6;
                }
                break;

            case 85140:
                if (tagName.equals(StringDecoder.decode("",
                        (char) (CharShift.value() ^ 0x3445fb19), (char) (CharSeed.value() ^ 0x78185006),
                        (char) (CharSeed.value() ^ 0x7818507c))))
                {
                    handler = 5;
                }
                break;
        }

        switch(handler)
        {
            case 0:
            {
                readListA(parser);
            }
            return true;

            case 1:
            {
                readLocalList(parser);
            }
            return true;

            case 2:
            {
                readSetF(parser);
            }
            return true;

            case 3:
            {
                readListB(parser);
            }
            return true;

            case 4:
            {
                readListC(parser);
            }
            return true;

            case 5:
            {
                readSetD(parser);
            }
            return true;

            case 6:
            {
                readSetE(parser);
            }
            return true;
        }

        return false;
    }

    private void readSetD(XmlPullParser parser) throws IOException, XmlPullParserException {

        int event;
        String currentTag = "";

        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                            (char) (CharMask.value() ^ 0x3416d15b), (char) (CharKey.value() ^ 0x35ca6901)));
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185064),
                            (char) (CharShift.value() ^ 0x3445fb7e), (char) (CharShift.value() ^ 0x3445fbdc))) == true)
                    {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {
                    if(currentTag != null)
                    {
                        if(currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x781850c7),
                                (char) (CharShift.value() ^ 0x3445fbdb))) == true)
                        {
                            setD.add(parser.getText());
                        }
                        else
                        {
                            LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                                    (char) (CharShift.value() ^ 0x3445fb3a), (char) (CharKey.value() ^ 0x35ca6965),
                                    (char) (CharMask.value() ^ 0x3416d1af)) + currentTag);
                        }
                    }
                }
                break;

                default:
                {
                    LogUtil.Logger.warning(TAG, StringDecoder.decode("",
                            (char) (CharSeed.value() ^ 0x7818501a), (char) (CharKey.value() ^ 0x35ca6900),
                            (char) (CharSeed.value() ^ 0x78185079)) + event);
                }
                break;
            }
        }
    }

    private void readListC(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event;
        String currentTag = "";

        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                            (char) (CharShift.value() ^ 0x3445fb7b), (char) (0x3416d1ae ^ CharMask.value())) );
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d139),
                            (char) (CharSeed.value() ^ 0x781850eb), (char) (0x7818507f ^ CharSeed.value()))) == true) {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {

                    if(currentTag != null)
                    {
                        if(currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185034),
                                (char) (CharKey.value() ^ 0x35ca692a), (char) (CharMask.value() ^ 0x3416d1af))) == true)
                        {
                            listC.add( parser.getText() );
                        }
                        else
                        {
                            LogUtil.Logger.debug(TAG, StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d1e0),
                                    (char) (0x3416d1ae ^ CharMask.value())) + currentTag);
                        }
                    }
                }
                break;

                default: {
                    LogUtil.Logger.warning(TAG, StringDecoder.decode("",
                            (char) (CharShift.value() ^ 0x3445fb59), (char) (CharMask.value() ^ 0x3416d195),
                            (char) (0x7818507f ^ CharSeed.value())) + event);
                }
                break;
            }
        }
    }

    private void readListA(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event;
        String currentTag = "";

        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb8c),
                            (char) (CharShift.value() ^ 0x3445fbdc)) );
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d167),
                            (char) (CharSeed.value() ^ 0x7818507a))) == true) {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {

                    if(currentTag != null)
                    {
                        if(currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca699b),
                                (char) (CharMask.value() ^ 0x3416d143), (char) (CharSeed.value() ^ 0x7818507d))) == true)
                        {
                            listA.add( parser.getText() );
                        }
                        else
                        {
                            LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                                    (char) (CharShift.value() ^ 0x3445fbc9), (char) (CharShift.value() ^ 0x3445fbda)) + currentTag);
                        }
                    }
                }
                break;

                default: {
                    LogUtil.Logger.warning(TAG, StringDecoder.decode("",
                            (char) (CharKey.value() ^ 0x35ca6959), (char) (CharKey.value() ^ 0x35ca69df),
                            (char) (CharShift.value() ^ 0x3445fbd8)) + event);
                }
                break;
            }
        }
    }

    public static String parseDecoded(InputStream xmlIn, String prefix, String suffix) {

        if (xmlIn == null) {
            return null;
        }

        String rawText;
        final byte[] rawData = readAll(xmlIn);
        rawText = BaseActivity.decode(rawData, prefix, suffix);
        return rawText;
    }

    private void readListB(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event;
        String currentTag = "";

        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                            (char) (CharKey.value() ^ 0x35ca69d7), (char) (CharMask.value() ^ 0x3416d1a2)));
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d177),
                            (char) (CharKey.value() ^ 0x35ca690c))) == true) {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {

                    if (currentTag != null) {
                        if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185035),
                                (char) (CharShift.value() ^ 0x3445fb7d), (char) (CharShift.value() ^ 0x3445fbd9))) == true)
                        {
                            listB.add(parser.getText());
                        }
                        else {
                            LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                                    (char) (CharSeed.value() ^ 0x781850f3), (char) (0x3445fbd9 ^ CharShift.value())) + currentTag);
                        }
                    }
                }
                break;

                default: {
                    LogUtil.logWarning(TAG, StringDecoder.decode("",
                            (char) (CharShift.value() ^ 0x3445fbe3), (char) (CharKey.value() ^ 0x35ca690d)) + event);
                }
                break;
            }
        }
    }

    private void readLocalList(XmlPullParser parser) throws IOException, XmlPullParserException {

        listD = new ArrayList<>();

        int event;
        String currentTag = "";

        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                            (char) (CharMask.value() ^ 0x3416d1c6), (char) (CharKey.value() ^ 0x35ca6980),
                            (char) (CharMask.value() ^ 0x3416d1aa)) );
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fbce),
                            (char) (CharShift.value() ^ 0x3445fbdd))) == true) {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {

                    if (currentTag != null)
                    {
                        if (currentTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d12d),
                                (char) (CharMask.value() ^ 0x3416d10f), (char) (CharKey.value() ^ 0x35ca6907))) == true)
                        {
                            String text = parser.getText();
                            if(text.indexOf('.') < 0)
                            {
                                text = StringDecoder.decode("",
                                        (char) (CharKey.value() ^ 0x35ca69ab), (char) (CharSeed.value() ^ 0x7818507d)) + text;
                            }

                            listD.add(text);
                        }
                        else
                        {
                            LogUtil.Logger.warning(TAG, StringDecoder.decode("",
                                    (char) (CharMask.value() ^ 0x3416d1e3), (char) (CharKey.value() ^ 0x35ca694a),
                                    (char) (CharSeed.value() ^ 0x7818507b)) + currentTag);
                        }
                    }
                }
                break;

                default: {
                    LogUtil.logWarning(TAG, StringDecoder.decode("",
                            (char) (CharShift.value() ^ 0x3445fb0a), (char) (CharMask.value() ^ 0x3416d1db),
                            (char) (CharShift.value() ^ 0x3445fbda)) + event);
                }
                break;
            }
        }
    }

    private void applyValue(String currentTag, XmlPullParser parser)
    {
        if(currentTag == null)
        {
            return;
        }

        int setting = -1;
        switch(currentTag.hashCode())
        {
            case 68:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185014),
                        (char) (CharKey.value() ^ 0x35ca69e8), (char) (CharKey.value() ^ 0x35ca6902))))
                {
                    setting = 2;
                }
                break;

            case 78:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d1f4),
                        (char) (CharSeed.value() ^ 0x7818507c))))
                {
                    setting = 4;
                }
                break;

            case 79:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb65),
                        (char) (CharSeed.value() ^ 0x7818507a))))
                {
                    setting = 1;
                }
                break;

            case 81:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185071),
                        (char) (CharShift.value() ^ 0x3445fbde))))
                {
                    setting = 3;
                }
                break;

            case 83:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca69dc),
                        (char) (CharSeed.value() ^ 0x78185078))))
                {
                    setting = 5;
                }
                break;

            case 119:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x7818504e),
                        (char) (CharShift.value() ^ 0x3445fbf5), (char) (CharSeed.value() ^ 0x78185079))))
                {
                    setting = 0;
                }
                break;

            case 2653:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca692d),
                        (char) (CharSeed.value() ^ 0x781850cb), (char) (CharShift.value() ^ 0x3445fbdb))))
                {
                    setting = 6;
                }
                break;

            case 65540:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185017),
                        (char) (CharShift.value() ^ 0x3445fbdc))))
                {
                    setting = 11;
                }
                break;

            case 65542:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb5c),
                        (char) (CharSeed.value() ^ 0x781850e4), (char) (CharSeed.value() ^ 0x7818507b))))
                {
                    setting = 16;
                }
                break;

            case 65545:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6973),
                        (char) (CharKey.value() ^ 0x35ca6900))))
                {
                    setting = 12;
                }
                break;

            case 65552:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d1df),
                        (char) (CharShift.value() ^ 0x3445fbdc))))
                {
                    setting = 14;
                }
                break;

            case 65554:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x781850a2),
                        (char) (CharShift.value() ^ 0x3445fb1c), (char) (0x35ca6901 ^ CharKey.value()))))
                {
                    setting = 17;
                }
                break;

            case 65555:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d188),
                        (char) (CharShift.value() ^ 0x3445fb03), (char) (CharKey.value() ^ 0x35ca6902))))
                {
                    setting = 18;
                }
                break;

            case 65556:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6972),
                        (char) (CharMask.value() ^ 0x3416d1ae))))
                {
                    setting = 15;
                }
                break;

            case 65741:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6933),
                        (char) (CharSeed.value() ^ 0x78185079))))
                {
                    setting = 23;
                }
                break;

            case 76653:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fbe4),
                        (char) (CharSeed.value() ^ 0x78185079))))
                {
                    setting = 25;
                }
                break;

            case 81863:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6915),
                        (char) (CharSeed.value() ^ 0x781850bb), (char) (0x35ca6901 ^ CharKey.value()))))
                {
                    setting = 22;
                }
                break;

            case 82311:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d1ae),
                        (char) (CharMask.value() ^ 0x3416d132), (char) (CharMask.value() ^ 0x3416d1ab))))
                {
                    setting = 21;
                }
                break;

            case 83861:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6995),
                        (char) (CharKey.value() ^ 0x35ca6906))))
                {
                    setting = 7;
                }
                break;

            case 83866:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x781850ab),
                        (char) (CharSeed.value() ^ 0x781850a9), (char) (CharShift.value() ^ 0x3445fbde))))
                {
                    setting = 8;
                }
                break;

            case 83873:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6992),
                        (char) (CharShift.value() ^ 0x3445fb1b), (char) (CharKey.value() ^ 0x35ca6902))))
                {
                    setting = 9;
                }
                break;

            case 83875:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d160),
                        (char) (CharMask.value() ^ 0x3416d1aa))))
                {
                    setting = 19;
                }
                break;

            case 83876:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185085),
                        (char) (CharSeed.value() ^ 0x7818507c))))
                {
                    setting = 20;
                }
                break;

            case 2031979:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6961),
                        (char) (CharSeed.value() ^ 0x7818507a))))
                {
                    setting = 13;
                }
                break;

            case 2038048:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb8c),
                        (char) (CharShift.value() ^ 0x3445fb30), (char) (CharMask.value() ^ 0x3416d1ae))))
                {
                    setting = 24;
                }
                break;

            case 2600270:
                if (currentTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185002),
                        (char) (CharMask.value() ^ 0x3416d1df), (char) (CharShift.value() ^ 0x3445fbdf))))
                {
                    setting = 10;
                }
                break;
        }

        switch(setting)
        {
            case 0:
            {
                stringSetting1 = parser.getText();
            }
            break;

            case 1:
            {
                longSetting1 = Long.parseLong( parser.getText() );
            }
            break;

            case 2:
            {
                longSetting2 = Long.parseLong( parser.getText() );
            }
            break;

            case 3:
            {
                intSetting1 = Integer.parseInt( parser.getText() );
            }
            break;

            case 4:
            {
                stringSetting2 = parser.getText();
            }
            break;

            case 5:
            {
                stringSetting3 = parser.getText();
            }
            break;

            case 6:
            {
                intSetting2 = Integer.parseInt( parser.getText() );
            }
            break;

            case 7:
            {
                intSetting3 = Integer.parseInt( parser.getText() );
            }
            break;

            case 8:
            {
                intSetting4 = Integer.parseInt( parser.getText() );
            }
            break;

            case 9:
            {
                intSetting5 = Integer.parseInt( parser.getText() );
            }
            break;

            case 10:
            {
                intSetting6 = Integer.parseInt( parser.getText() );
            }
            break;

            case 11:
            {
                intSetting7 = Integer.parseInt( parser.getText() );
            }
            break;

            case 12:
            {
                intSetting8 = Integer.parseInt( parser.getText() );
            }
            break;

            case 13:
            {
                intSetting16 = Integer.parseInt( parser.getText() );
            }
            break;

            case 14:
            {
                intSetting9 = Integer.parseInt( parser.getText() );
            }
            break;

            case 15:
            {
                intSetting10 = Integer.parseInt( parser.getText() );
            }
            break;

            case 16:
            {
                intSetting11 = Integer.parseInt( parser.getText() );
            }
            break;

            case 17:
            {
                intSetting12 = Integer.parseInt( parser.getText() );
            }
            break;

            case 18:
            {
                intSetting13 = Integer.parseInt( parser.getText() );
            }
            break;

            case 19:
            {
                intSetting14 = Integer.parseInt( parser.getText() );
            }
            break;

            case 20:
            {
                intSetting15 = Integer.parseInt( parser.getText() );
            }
            break;

            case 21:
            {
                stringSetting4 = parser.getText();
            }
            break;

            case 22:
            {
                flagSetting1 = Integer.parseInt( parser.getText() ) > 0;
            }
            break;

            case 23:
            {
                flagSetting2 = Integer.parseInt(parser.getText()) > 0;
            }
            break;

            case 24:
            {
                flagSetting3 = Integer.parseInt(parser.getText()) > 0;
            }
            break;

            case 25:
            {
                stringSetting5 = parser.getText();
            }
            break;
        }

    }

    private void readSetF(XmlPullParser parser) throws IOException, XmlPullParserException {

        int event = parser.next();
        String currentTag = "";
        setF = new HashSet<>();

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    LogUtil.Logger.debug(TAG, StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca6924),
                            (char) (CharSeed.value() ^ 0x78185078)));
                }
                break;

                case XmlPullParser.START_TAG: {
                    currentTag = parser.getName();
                }
                break;

                case XmlPullParser.END_TAG: {
                    String endTag = parser.getName();
                    if (endTag.equals(StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185024),
                            (char) (CharMask.value() ^ 0x3416d1b3), (char) (CharMask.value() ^ 0x3416d1ac))) == true) {
                        return;
                    }
                }
                break;

                case XmlPullParser.TEXT: {

                    if(currentTag != null)
                    {
                        if(currentTag.equals(StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb99),
                                (char) (CharKey.value() ^ 0x35ca691e), (char) (CharShift.value() ^ 0x3445fbd9))) == true)
                        {
                            setF.add( parser.getText() );
                        }
                        else
                        {
                            LogUtil.Logger.debug(TAG, StringDecoder.decode("",
                                    (char) (CharSeed.value() ^ 0x7818502e), (char) (CharSeed.value() ^ 0x7818507f)) + currentTag);
                        }

                    }
                }
                break;

                default: {
                    LogUtil.Logger.warning(TAG, StringDecoder.decode("",
                            (char) (CharKey.value() ^ 0x35ca69ba), (char) (CharKey.value() ^ 0x35ca6907)) + event);
                }
                break;
            }

            event = parser.next();
        }

    }

    public static byte[] readAll(InputStream inputStream) {
        long downloadedFileSizeLimit = 1048576L;

        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            long i = 0L;
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    output.write(buffer, 0, read);
                    i += read;
                    if (i >= downloadedFileSizeLimit) {
                        LogUtil.Logger.warning(TAG, StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fb6e),
                                (char) (CharShift.value() ^ 0x3445fbd8)));
                        return null;
                    }
                } else {
                    return output.toByteArray();
                }
            }
        } catch (IOException unused) {
            return null;
        }
    }

    // Parse config from raw stream
    public void parse(InputStream input)
    {
        if(input == null)
        {
            return;
        }

        try {
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(new InputStreamReader(input));
            String currentTag = null;

            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                switch (event) {

                    case XmlPullParser.START_TAG: {
                        if (dispatchElement(xmlPullParser) == false) {
                            currentTag = xmlPullParser.getName();
                        }
                    }
                    break;

                    case XmlPullParser.TEXT: {

                        applyValue(currentTag, xmlPullParser);
                    }
                    break;

                    case XmlPullParser.END_TAG: {
                        currentTag = null;
                    }
                    break;
                }

                event = xmlPullParser.next();
            }
        } catch (InterruptedIOException e) {
            throw sneakyThrow(new InterruptedIOException());
        } catch (IOException io) {
            LogUtil.Logger.error(TAG, StringDecoder.decode("", (char) (CharSeed.value() ^ 0x78185078),
                    (char) (CharKey.value() ^ 0x35ca692d), (char) (CharKey.value() ^ 0x35ca6906)), io);
        } catch (XmlPullParserException xmlPullParserException) {
            LogUtil.logError(TAG, StringDecoder.decode("", (char) (CharShift.value() ^ 0x3445fbf1),
                    (char) (CharMask.value() ^ 0x3416d13e), (char) (CharKey.value() ^ 0x35ca6900)), xmlPullParserException );
        }
    }

    public boolean hasStringSetting1()
    {
        return !(stringSetting1 == null || stringSetting1.isEmpty());
    }

    // Parse config from raw stream
    public void parseTimed(InputStream xmlIn, String prefix, String suffix) {

        long startTime = TimeSource.SystemClock2.now();
        String xmlString = parseDecoded(xmlIn, prefix, suffix);
        long endTime = TimeSource.SystemClock2.now();
        AmountButtonLayout.getInstance().recordTiming(StringDecoder.decode("", (char) (CharKey.value() ^ 0x35ca69f5),
                (char) (CharShift.value() ^ 0x3445fb37), (char) (CharSeed.value() ^ 0x78185078)) ,  endTime - startTime);

        if(xmlString != null)
        {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));
            startTime = TimeSource.SystemClock2.now();
            parse(inputStream);
            endTime = TimeSource.SystemClock2.now();
            AmountButtonLayout.getInstance().recordTiming(StringDecoder.decode("", (char) (CharMask.value() ^ 0x3416d11c),
                    (char) (CharMask.value() ^ 0x3416d1a9)) ,  endTime - startTime);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
