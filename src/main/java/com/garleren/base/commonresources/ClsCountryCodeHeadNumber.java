/*
 * Keeps an in-memory table that maps two-letter ISO country codes to international dialling codes
 * and to two display names, and answers lookups against it. The constructor fills one shared
 * array, and every method scans that array linearly from the top, so when rows share a key the
 * first row in the current order wins. Key lookups return a string, or "" when nothing matches.
 * Position lookups return a row index, or -1, and that index depends on the current row order. The
 * sorting methods reorder the shared array in place, so any position obtained before a sort no
 * longer points at the same row afterwards.
 */
package com.garleren.base.commonresources;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Holds no static state: each instance builds and owns its own table. Sorting one instance
 * therefore leaves the row order of other instances unchanged.
 */
public class ClsCountryCodeHeadNumber
{
    /**
     * Each row has four cells: ISO code, dialling code without a leading "+", a name as written in
     * the table (often in the country's own script), and a Korean name. The field is null until
     * the constructor assigns it. It is not final because the sorting methods reorder the rows of
     * this same array.
     */
    private String[][] CODE_NUMBER = null;

    /**
     * The flag only decides which literal table is assigned. When it is false, the table also
     * holds the row with ISO code TW and dialling code 886, placed between SY and TJ. Rows before
     * that point have the same indexes in both tables: for example AF is 0, CA is 37 and KR is
     * 115.
     */
    public ClsCountryCodeHeadNumber(boolean bRejectTaiwan)
    {
        // Either branch leaves the field non-null, so no other method checks it for null. Neither
        // table is sorted by ISO code or by dialling code. Some keys repeat: ISO code NA appears
        // twice, with 264 and 599, and dialling codes such as 1, 44 and 61 are shared by several
        // rows.
        if(bRejectTaiwan)
        {
            // 0 : iso
            // 1 : country code
            // 2 : country name for english
            // 3 : country name for korean
            CODE_NUMBER =
                    new String[][]
                            {{ "AF" , "93" 	, "\u062f \u0627\u0641\u063a\u0627\u0646\u0633\u062a\u0627\u0646 \u0627\u0633\u0644\u0627\u0645\u064a \u062c\u0645\u0647\u0648\u0631\u06cc\u062a", "아프가니스탄"},
                                    { "AX" , "358" 	, "Landskapet Åland", "올란드제도"},
                                    { "AL" , "355" 	, "Republika e Shqipërisë", "알바니아"},
                                    { "DZ" , "213" 	, "الجمهورية الجزائرية الديمقراطية الشعبية", "알제리아"},
                                    { "AS" , "1684" , "Amerika Sāmoa", "서사모아"},
                                    { "AD" , "376" 	, "Principat d'Andorra", "안도라"},
                                    { "AO" , "244" 	, "República de Angola", "앙골라"},
                                    { "AI" , "1264" , "Anguilla", "앵길라"},
                                    { "AQ" , "672" 	, "Antarctica", "남극대륙"},
                                    { "AG" , "1268" , "Antigua and Barbuda", "엔티가바부다"},
                                    { "AR" , "54" 	, "República Argentina", "아르헨티나"},
                                    { "AM" , "374" 	, "Հայաստանի Հանրապետություն", "아르메니아"},
                                    { "AW" , "297" 	, "Aruba", "아루바"},
                                    { "AU" , "61" 	, "Commonwealth of Australia", "호주"},
                                    { "AT" , "43" 	, "Republik Österreich", "오스트리아"},
                                    { "AZ" , "994" 	, "Azərbaycan Respublikası", "아제르바이잔"},
                                    { "BS" , "1242" , "Commonwealth of the Bahamas", "바하마제도"},
                                    { "BH" , "973" 	, "مملكة البحرين", "바레인"},
                                    { "BD" , "880" 	, "গণপ্রজাতন্ত্রী বাংলাদেশ", "방글라데시"},
                                    { "BB" , "1246" , "Barbados", "바베이도스"},
                                    { "BY" , "375" 	, "Рэспубліка Беларусь", "벨라루스"},
                                    { "BE" , "32" 	, "Koninkrijk België", "벨기에"},
                                    { "BZ" , "501" 	, "Belize", "벨리즈"},
                                    { "BJ" , "229" 	, "République du Bénin", "베냉"},
                                    { "BM" , "1441" , "Bermuda", "버뮤다"},
                                    { "BT" , "975" 	, "འབྲུག་རྒྱལ་ཁབ་", "부탄"},
                                    { "BO" , "591" 	, "Estado Plurinacional de Bolivia", "볼리비아"},
                                    { "BA" , "387" 	, "Bosna i Hercegovina", "보즈니아 헤르체코비나"},
                                    { "BW" , "267" 	, "Lefatshe la Botswana", "보츠와나"},
                                    { "BV" , "47" 	, "Bouvetøya", "부베 섬"},
                                    { "BR" , "55" 	, "República Federativa do Brasil", "브라질"},
                                    { "BN" , "673" 	, "Brunei Darussalam", "브루나이" },
                                    { "BG" , "359" 	, "Република България", "불가리아"},
                                    { "BF" , "226" 	, "Burkina Faso", "부르키나파소"},
                                    { "BI" , "257" 	, "République du Burundi", "부룬디"},
                                    { "KH" , "855" 	, "ព្រះរាជាណាចក្រកម្ពុជា", "캄보디아"},
                                    { "CM" , "237" 	, "République du Cameroun", "카메룬"},
                                    { "CA" , "1" 	, "Canada", "캐나다"},
                                    { "CV" , "238" 	, "República de Cabo Verde", "카보베르데"},
                                    { "KY" , "1345" , "Cayman Islands", "케이만제도"},
                                    { "CF" , "236" 	, "République centrafricaine", "중앙아프리카공화국"},
                                    { "TD" , "235" 	, "Chad", "차드"},
                                    { "CL" , "56" 	, "República de Chile", "칠레"},
                                    { "CN" , "86" 	, "中华人民共和国", "중국"},
                                    { "CX" , "61" 	, "Christmas Island", "크리스마스섬"},
                                    { "CC" , "61" 	, "Cocos (Keeling) Islands", "코코스제도"},
                                    { "CO" , "57" 	, "República de Colombia", "콜롬비아"},
                                    { "KM" , "269" 	, "Union des Comores", "코모로"},
                                    { "CG" , "242" 	, "Congo", "콩고"},
                                    { "CD" , "243" 	, "Congo, The Demoratic Republic of The", "콩고민주공화국"},
                                    { "CK" , "682" 	, "Kūki 'Āirani", "쿡크제도"},
                                    { "CR" , "506" 	, "República de Costa Rica", "코스타리카"},
                                    { "CI" , "225" 	, "République de Côte d'Ivoire", "코르디부아르"},
                                    { "HR" , "385" 	, "Republika Hrvatska", "크로아티아"},
                                    { "CU" , "53" 	, "República de Cuba", "쿠바"},
                                    { "CY" , "357" 	, "Κυπριακή Δημοκρατία", "사이프러스"},
                                    { "CZ" , "420" 	, "Česká republika", "체코"},
                                    { "DK" , "45" 	, "Kongeriget Danmark", "덴마크"},
                                    { "DJ" , "253" 	, "République de Djibouti", "지부티"},
                                    { "DM" , "1767" , "Commonwealth of Dominica", "도미니카"},
                                    { "DO" , "1809" , "República Dominicana", "도미니카 공화국"},
                                    { "EC" , "593" 	, "República del Ecuador", "에콰도르"},
                                    { "EG" , "20" 	, "جمهورية مصر العربية", "이집트"},
                                    { "SV" , "503" 	, "República de El Salvador", "엘살바도르"},
                                    { "GQ" , "240" 	, "República de Guinea Ecuatorial", "적도 기니"},
                                    { "ER" , "291" 	, "State of Eritrea", "에리트레아"},
                                    { "EE" , "372" 	, "Eesti Vabariik", "에스토니아"},
                                    { "ET" , "251" 	, "የኢትዮጵያ ፌዴራላዊ ዴሞክራሲያዊ ሪፐብሊክ", "에티오피아"},
                                    { "FK" , "500" 	, "Falkland Islands", "포클랜드제도"},
                                    { "FO" , "298" 	, "Føroyar", "페로제도"},
                                    { "FJ" , "679" 	, "Matanitu Tugalala o Viti", "피지"},
                                    { "FI" , "358" 	, "Suomen tasavalta", "핀란드"},
                                    { "FR" , "33" 	, "République française", "프랑스"},
                                    { "GF" , "594" 	, "Guyane française", "프랑스령 기아나"},
                                    { "PF" , "685" 	, "Polynésie française", "폴리네시아 (프랑스령)"},
                                    { "TF" , "672" 	, "Teratri of Norf'k Ailen", "남극지역 (프랑스령)"},
                                    { "GA" , "241" 	, "République gabonaise", "가봉"},
                                    { "GM" , "220" 	, "Republic of The Gambia", "감비아"},
                                    { "GE" , "995" 	, "Georgia", "그루지아"},
                                    { "DE" , "49" 	, "Bundesrepublik Deutschland", "독일"},
                                    { "GH" , "233" 	, "Republic of Ghana", "가나"},
                                    { "GI" , "350" 	, "Gibraltar", "지브롤터"},
                                    { "GR" , "30" 	, "Ελληνική Δημοκρατία", "그리스"},
                                    { "GL" , "299" 	, "Kalaallit Nunaat", "그린란드"},
                                    { "GD" , "1473" , "Grenada", "그레나다"},
                                    { "GP" , "590" 	, "Guadeloupe", "과들루프섬"},
                                    { "GU" , "1671" , "Guåhån", "괌"},
                                    { "GT" , "502" 	, "República de Guatemala", "과테말라"},
                                    { "GG" , "44" 	, "Jurisdiction of Guernsey", "건지 (영국령)"},
                                    { "GN" , "224" 	, "République de Guinée", "기니"},
                                    { "GW" , "245" 	, "República da Guiné-Bissau", "기니비사우"},
                                    { "GY" , "592" 	, "Co-operative Republic of Guyana", "가이아나"},
                                    { "HT" , "509" 	, "République d'Haïti", "아이티"},
                                    { "VA" , "39" 	, "Stato della Città del Vaticano", "바티간시국"},
                                    { "HN" , "504" 	, "República de Honduras", "온두라스"},
                                    { "HK" , "852" 	, "中華人民共和國香港特別行政區", "홍콩"},
                                    { "HU" , "36" 	, "Magyarország", "헝가리"},
                                    { "IS" , "354" 	, "Iceland", "아이슬랜드"},
                                    { "IN" , "91" 	, "India", "인도"},
                                    { "ID" , "62" 	, "Republik Indonesia", "인도네시아"},
                                    { "IR" , "98" 	, "جمهوری اسلامی ایران", "이란"},
                                    { "IQ" , "964" 	, "جمهورية العـراق", "이라크"},
                                    { "IE" , "353" 	, "Éire", "아일랜드"},
                                    { "IM" , "44" 	, "Ellan Vannin\u00a0or\u00a0Mannin", "맨섬"},
                                    { "IL" , "972" 	, "دَوْلَة إِسْرَائِيل", "이스라엘"},
                                    { "IT" , "39" 	, "Repubblica Italiana", "이탈리아"},
                                    { "JM" , "1876" , "Jamaica", "자메이카"},
                                    { "JP" , "81" 	, "日本国", "일본"},
                                    { "JE" , "44" 	, "Bailliage de Jersey", "저지"},
                                    { "JO" , "962" 	, "المملكة الأردنية الهاشمية", "요르단"},
                                    { "KZ" , "7" 	, "Қазақстан Республикасы", "카자흐스탄"},
                                    { "KE" , "254" 	, "Jamhuri ya Kenya", "케냐"},
                                    { "KI" , "686" 	, "Ribaberiki Kiribati", "키리바티"},
                                    { "XX" , "999" 	, "\u0e97\u0eb4\u0e9b\u0eb0 \u0eb2\u0e97\u0924\u0928\u094d\u0924\u094d\u0930", "인바디"},
                                    { "KP" , "850" 	, "북한", "북한"},
                                    { "KR" , "82" 	, "대한민국", "대한민국"},
                                    { "KW" , "965" 	, "دولة الكويت", "쿠웨이트"},
                                    { "LA" , "856" 	, "ສາທາລະນະລັດ ປະຊາທິປະໄຕ ປະຊາຊົນລາວ", "라오스"},
                                    { "LV" , "371" 	, "Latvijas Republika", "라트비아"},
                                    { "LB" , "961" 	, "الجمهورية اللبنانية", "레바논"},
                                    { "LS" , "266" 	, "'Muso oa Lesotho", "레소토"},
                                    { "LR" , "231" 	, "Republic of Liberia", "라이베리아"},
                                    { "LY" , "218" 	, "ليبيا", "리비아사회주의인민아랍국"},
                                    { "LI" , "423" 	, "Fürstentum Liechtenstein", "리히텐슈타인"},
                                    { "LT" , "370" 	, "Lietuvos Respublika", "리투아니아"},
                                    { "LU" , "352" 	, "Groussherzogtum Lëtzebuerg", "룩셈부르크"},
                                    { "MO" , "853" 	, "中華人民共和國澳門特別行政區", "마카오"},
                                    { "MK" , "389" 	, "Macedonia", "마케도니아"},
                                    { "MG" , "261" 	, "Repoblikan'i Madagasikara", "마다가스카르"},
                                    { "MW" , "265" 	, "Dziko la Malaŵi", "말라위"},
                                    { "MY" , "60" 	, "Malaysia", "말레이시아"},
                                    { "MV" , "960" 	, "Dhivehi Raajjeyge Jumhooriyya", "몰디브"},
                                    { "ML" , "223" 	, "République du Mali", "말리"},
                                    { "MT" , "356" 	, "Repubblika ta' Malta", "몰타"},
                                    { "MH" , "692" 	, "Aolepān Aorōkin M̧ajeļ", "마샬제도"},
                                    { "MQ" , "596" 	, "Martinique", "말티니크"},
                                    { "MR" , "222" 	, "الجمهورية الإسلامية الموريتانية", "모리타니아"},
                                    { "MU" , "230" 	, "République de Maurice", "모리셔스"},
                                    { "YT" , "269" 	, "Département de Mayotte", "마요트"},
                                    { "MX" , "52" 	, "Estados Unidos Mexicanos", "멕시코"},
                                    { "FM" , "691" 	, "Micronesia", "미크로네시아 연방수도"},
                                    { "MD" , "373" 	, "Republica Moldova", "몰도바"},
                                    { "MC" , "377" 	, "Principauté de Monaco", "모나코"},
                                    { "MN" , "976" 	, "Монгол Улс", "몽골"},
                                    { "ME" , "382" 	, "Crna Gora", "몬테네그로"},
                                    { "MS" , "1664" , "Montserrat", "몬트세라트섬"},
                                    { "MA" , "212" 	, "المملكة المغربية", "모로코"},
                                    { "MZ" , "258" 	, "República de Moçambique", "모잠비크"},
                                    { "MM" , "95" 	, "Republic of the Union of Myanmar", "미얀마"},
                                    { "NA" , "264" 	, "Republic of Namibia", "나미비아"},
                                    { "NR" , "674" 	, "Repubrikin Naoero", "나우루"},
                                    { "NP" , "977" 	, "सङ्घीय लोकतान्त्रिक गणतन्त्र नेपाल", "네팔"},
                                    { "NL" , "31" 	, "Nederland", "네덜란드"},
                                    { "NA" , "599" 	, "Nederlandse Antillen", "네덜란드령 안틸레스"},
                                    { "NC" , "687" 	, "Nouvelle-Calédonie", "뉴칼레도니아"},
                                    { "NZ" , "64" 	, "Aotearoa", "뉴질랜드"},
                                    { "NI" , "505" 	, "República de Nicaragua", "니카라과"},
                                    { "NE" , "227" 	, "République du Niger", "니제르"},
                                    { "NG" , "234" 	, "Jamhuriyar Taraiyar Nijeriya", "나이지리아"},
                                    { "NU" , "683" 	, "Niuē", "니우에"},
                                    { "NF" , "672" 	, "Teratri of Norf'k Ailen", "노르폭섬"},
                                    { "MP" , "1670" , "Sankattan Siha Na Islas Mari\u00e5nas", "북마리아나제도"},
                                    { "NO" , "47" 	, "Kongeriket Norge", "노르웨이"},
                                    { "OM" , "968" 	, "سلطنة عُمان", "오만"},
                                    { "PK" , "92" 	, "اسلامی جمہوریہ پاكستان", "파키스탄"},
                                    { "PW" , "680" 	, "Beluu er a Belau", "팔라우"},
                                    { "PA" , "507" 	, "República de Panamá", "파나마"},
                                    { "PG" , "675" 	, "Papua Niu Gini", "파푸아 뉴기니"},
                                    { "PY" , "595" 	, "República del Paraguay", "파라과이"},
                                    { "PE" , "51" 	, "República del Perú", "페루"},
                                    { "PH" , "63" 	, "Republika ng Pilipinas", "필리핀"},
                                    { "PN" , "870" 	, "Pitkern Ailen", "핏케언섬"},
                                    { "PL" , "48" 	, "Rzeczpospolita Polska", "폴란드"},
                                    { "PT" , "351" 	, "República Portuguesa", "포르투갈"},
                                    { "PR" , "1" 	, "Estado Libre Asociado de Puerto Rico", "푸에르토리코"},
                                    { "QA" , "974" 	, "دولة قطر", "카타르"},
                                    { "RO" , "40" 	, "România", "루마니아"},
                                    { "RU" , "7" 	, "Российская Федерация", "러시아"},
                                    { "RW" , "250" 	, "Rwanda", "르완다"},
                                    { "BL" , "590" 	, "Collectivité de Saint-Barthélemy", "세인트 바셀레미 (프랑스령)"},
                                    { "SH" , "290" 	, "Saint Helena", "세인트헬레나"},
                                    { "KN" , "1869" , "Saint Kitts and Nevis", "세인트키츠네비스"},
                                    { "LC" , "1758" , "Saint Lucia", "세인트 루시아"},
                                    { "MF" , "1599" , "Sint Maarten", "세인트 마틴"},
                                    { "PM" , "508" 	, "Saint Pierre and Miquelon", "생피에르미클롱"},
                                    { "VC" , "1784" , "Saint Vincent and the Grenadines", "빈센트"},
                                    { "WS" , "685" 	, "Malo Saʻoloto Tutoʻatasi o Sāmoa", "서사모아"},
                                    { "SM" , "378" 	, "Repubblica di San Marino", "산마리노"},
                                    { "ST" , "239" 	, "República Democrática de São Tomé e Príncipe", "상투메프린시페"},
                                    { "SA" , "966" 	, "المملكة العربية السعودية", "사우디 아라비아"},
                                    { "SN" , "221" 	, "République du Sénégal", "세네갈"},
                                    { "RS" , "381" 	, "Република Србија", "세르비아"},
                                    { "SC" , "248" 	, "Repiblik Sesel", " 세이셸"},
                                    { "SL" , "232" 	, "Republic of Sierra Leone", "씨에라리온"},
                                    { "SG" , "65" 	, "Republik Singapura", "싱가폴"},
                                    { "SK" , "421" 	, "Slovenská republika", " 슬로바키아"},
                                    { "SI" , "386" 	, "Republika Slovenija", "슬로베니아"},
                                    { "SB" , "677" 	, "Solomon Islands", "솔로몬 제도"},
                                    { "SO" , "252" 	, "Jamhuuriyadda Federaalka Soomaaliya", "소말리아"},
                                    { "ZA" , "27" 	, "Republic of South Africa", "남아프리카"},
                                    { "GS" , "44" 	, "Britain and Northern Ireland", "위대한 영국"},
                                    { "ES" , "34" 	, "Reino de España", "스페인"},
                                    { "LK" , "94" 	, "\u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf \u0db4\u0dca\u200d\u0dbb\u0da2\u0dcf\u0dad\u0dcf\u0db1\u0dca\u0dad\u0dca\u200d\u0dbb\u0dd2\u0d9a \u0dc3\u0db8\u0dcf\u0da2\u0dc0\u0dcf\u0daf\u0dd3 \u0da2\u0db1\u0dbb\u0da2\u0dba", "스리랑카"},
                                    { "SD" , "249" 	, "جمهورية السودان", "수단"},
                                    { "SR" , "597" 	, "Republiek Suriname", "수리남"},
                                    { "SJ" , "47" 	, "Svalbard and Jan Mayen", "스발바르 얀 마옌"},
                                    { "SZ" , "268" 	, "Umbuso weSwatini", "스와질렌드"},
                                    { "SE" , "46" 	, "Konungariket Sverige", "스웨덴"},
                                    { "CH" , "41" 	, "Schweizerische", "스위스"},
                                    { "SY" , "963" 	, "الجمهورية العربية السورية", "시리아"},
                                    { "TJ" , "992" 	, "Ҷумҳурии Тоҷикистон", "타지키스탄"},
                                    { "TZ" , "255" 	, "Jamhuri ya Muungano wa Tanzania", "탄자니아 공화국"},
                                    { "TH" , "66" 	, "ราชอาณาจักรไทย", "태국"},
                                    { "TL" , "670" 	, "Repúblika Demokrátika Timór-Leste", "동티모르"},
                                    { "TG" , "228" 	, "République Togolaise", "토고"},
                                    { "TK" , "690" 	, "Tokelau", "토켈라우"},
                                    { "TO" , "676" 	, "Pule\u02bbanga Fakatu\u02bbi\u00a0\u02bbo Tonga", "통가"},
                                    { "TT" , "1868" , "Republic of Trinidad and Tobago", "트리니다드 토바고"},
                                    { "TN" , "216" 	, "الجمهورية التونسية", "튀니지"},
                                    { "TR" , "90" 	, "Türkiye Cumhuriyeti", "터키"},
                                    { "TM" , "993" 	, "Türkmenistan", "투르크메니스탄"},
                                    { "TC" , "1649" , "Turks and Caicos Islands", "턱스케이코스제도"},
                                    { "TV" , "688" 	, "Tuvalu", "투발루"},
                                    { "UG" , "256" 	, "Jamhuri ya Uganda", "우간다"},
                                    { "UA" , "380" 	, "Україна", "우크라이나"},
                                    { "AE" , "971" 	, "الإمارات العربية المتحدة", "아랍에미리트"},
                                    { "GB" , "44" 	, "Britain and Northern Ireland", "영국"},
                                    { "US" , "1" 	, "United States of America", "미국"},
                                    { "UM" , "699" 	, "United States Minor Outlying Islands", "미국령 군소제도"},
                                    { "UY" , "598" 	, "República Oriental del Uruguay", "우루과이"},
                                    { "UZ" , "998" 	, "Oʻzbekiston Respublikasi", "우즈베키스탄"},
                                    { "VU" , "678" 	, "Ripablik blong Vanuatu", "바누아투"},
                                    { "VE" , "58" 	, "República Bolivariana de Venezuela", "베네수엘라"},
                                    { "VN" , "84" 	, "Việt Nam", "베트남"},
                                    { "VG" , "1284" , "Virgin Islands", "버진 아일랜드 (영국령)"},
                                    { "VI" , "1340" , "Virgin Islands of the United States", "버진 아일랜드 (미국령)"},
                                    { "WF" , "681" 	, "Territoire des îles Wallis-et-Futuna", "왈리스 푸투나"},
                                    { "EH" , "212" 	, "الصحراء الغربية", "서사하라 (모로코령)"},
                                    { "YE" , "967" 	, "Republic of Yemen", "예멘"},
                                    { "ZM" , "260" 	, "Republic of Zambia", "잠비아"},
                                    { "ZW" , "263" 	, "Republic of Zimbabwe", "잠바브웨"},
                                    { "KG" , "996" 	, "Kyrgyzstan", "키르기스스탄"}};
        }
        else
        {
            // 0 : iso
            // 1 : country code
            // 2 : country name for english
            // 3 : country name for korean
            CODE_NUMBER =
                    new String[][]
                            {{ "AF" , "93" 	, "\u062f \u0627\u0641\u063a\u0627\u0646\u0633\u062a\u0627\u0646 \u0627\u0633\u0644\u0627\u0645\u064a \u062c\u0645\u0647\u0648\u0631\u06cc\u062a", "아프가니스탄"},
                                    { "AX" , "358" 	, "Landskapet Åland", "올란드제도"},
                                    { "AL" , "355" 	, "Republika e Shqipërisë", "알바니아"},
                                    { "DZ" , "213" 	, "الجمهورية الجزائرية الديمقراطية الشعبية", "알제리아"},
                                    { "AS" , "1684" , "Amerika Sāmoa", "서사모아"},
                                    { "AD" , "376" 	, "Principat d'Andorra", "안도라"},
                                    { "AO" , "244" 	, "República de Angola", "앙골라"},
                                    { "AI" , "1264" , "Anguilla", "앵길라"},
                                    { "AQ" , "672" 	, "Antarctica", "남극대륙"},
                                    { "AG" , "1268" , "Antigua and Barbuda", "엔티가바부다"},
                                    { "AR" , "54" 	, "República Argentina", "아르헨티나"},
                                    { "AM" , "374" 	, "Հայաստանի Հանրապետություն", "아르메니아"},
                                    { "AW" , "297" 	, "Aruba", "아루바"},
                                    { "AU" , "61" 	, "Commonwealth of Australia", "호주"},
                                    { "AT" , "43" 	, "Republik Österreich", "오스트리아"},
                                    { "AZ" , "994" 	, "Azərbaycan Respublikası", "아제르바이잔"},
                                    { "BS" , "1242" , "Commonwealth of the Bahamas", "바하마제도"},
                                    { "BH" , "973" 	, "مملكة البحرين", "바레인"},
                                    { "BD" , "880" 	, "গণপ্রজাতন্ত্রী বাংলাদেশ", "방글라데시"},
                                    { "BB" , "1246" , "Barbados", "바베이도스"},
                                    { "BY" , "375" 	, "Рэспубліка Беларусь", "벨라루스"},
                                    { "BE" , "32" 	, "Koninkrijk België", "벨기에"},
                                    { "BZ" , "501" 	, "Belize", "벨리즈"},
                                    { "BJ" , "229" 	, "République du Bénin", "베냉"},
                                    { "BM" , "1441" , "Bermuda", "버뮤다"},
                                    { "BT" , "975" 	, "འབྲུག་རྒྱལ་ཁབ་", "부탄"},
                                    { "BO" , "591" 	, "Estado Plurinacional de Bolivia", "볼리비아"},
                                    { "BA" , "387" 	, "Bosna i Hercegovina", "보즈니아 헤르체코비나"},
                                    { "BW" , "267" 	, "Lefatshe la Botswana", "보츠와나"},
                                    { "BV" , "47" 	, "Bouvetøya", "부베 섬"},
                                    { "BR" , "55" 	, "República Federativa do Brasil", "브라질"},
                                    { "BN" , "673" 	, "Brunei Darussalam", "브루나이" },
                                    { "BG" , "359" 	, "Република България", "불가리아"},
                                    { "BF" , "226" 	, "Burkina Faso", "부르키나파소"},
                                    { "BI" , "257" 	, "République du Burundi", "부룬디"},
                                    { "KH" , "855" 	, "ព្រះរាជាណាចក្រកម្ពុជា", "캄보디아"},
                                    { "CM" , "237" 	, "République du Cameroun", "카메룬"},
                                    { "CA" , "1" 	, "Canada", "캐나다"},
                                    { "CV" , "238" 	, "República de Cabo Verde", "카보베르데"},
                                    { "KY" , "1345" , "Cayman Islands", "케이만제도"},
                                    { "CF" , "236" 	, "République centrafricaine", "중앙아프리카공화국"},
                                    { "TD" , "235" 	, "Chad", "차드"},
                                    { "CL" , "56" 	, "República de Chile", "칠레"},
                                    { "CN" , "86" 	, "中华人民共和国", "중국"},
                                    { "CX" , "61" 	, "Christmas Island", "크리스마스섬"},
                                    { "CC" , "61" 	, "Cocos (Keeling) Islands", "코코스제도"},
                                    { "CO" , "57" 	, "República de Colombia", "콜롬비아"},
                                    { "KM" , "269" 	, "Union des Comores", "코모로"},
                                    { "CG" , "242" 	, "Congo", "콩고"},
                                    { "CD" , "243" 	, "Congo, The Demoratic Republic of The", "콩고민주공화국"},
                                    { "CK" , "682" 	, "Kūki 'Āirani", "쿡크제도"},
                                    { "CR" , "506" 	, "República de Costa Rica", "코스타리카"},
                                    { "CI" , "225" 	, "République de Côte d'Ivoire", "코르디부아르"},
                                    { "HR" , "385" 	, "Republika Hrvatska", "크로아티아"},
                                    { "CU" , "53" 	, "República de Cuba", "쿠바"},
                                    { "CY" , "357" 	, "Κυπριακή Δημοκρατία", "사이프러스"},
                                    { "CZ" , "420" 	, "Česká republika", "체코"},
                                    { "DK" , "45" 	, "Kongeriget Danmark", "덴마크"},
                                    { "DJ" , "253" 	, "République de Djibouti", "지부티"},
                                    { "DM" , "1767" , "Commonwealth of Dominica", "도미니카"},
                                    { "DO" , "1809" , "República Dominicana", "도미니카 공화국"},
                                    { "EC" , "593" 	, "República del Ecuador", "에콰도르"},
                                    { "EG" , "20" 	, "جمهورية مصر العربية", "이집트"},
                                    { "SV" , "503" 	, "República de El Salvador", "엘살바도르"},
                                    { "GQ" , "240" 	, "República de Guinea Ecuatorial", "적도 기니"},
                                    { "ER" , "291" 	, "State of Eritrea", "에리트레아"},
                                    { "EE" , "372" 	, "Eesti Vabariik", "에스토니아"},
                                    { "ET" , "251" 	, "የኢትዮጵያ ፌዴራላዊ ዴሞክራሲያዊ ሪፐብሊክ", "에티오피아"},
                                    { "FK" , "500" 	, "Falkland Islands", "포클랜드제도"},
                                    { "FO" , "298" 	, "Føroyar", "페로제도"},
                                    { "FJ" , "679" 	, "Matanitu Tugalala o Viti", "피지"},
                                    { "FI" , "358" 	, "Suomen tasavalta", "핀란드"},
                                    { "FR" , "33" 	, "République française", "프랑스"},
                                    { "GF" , "594" 	, "Guyane française", "프랑스령 기아나"},
                                    { "PF" , "685" 	, "Polynésie française", "폴리네시아 (프랑스령)"},
                                    { "TF" , "672" 	, "Teratri of Norf'k Ailen", "남극지역 (프랑스령)"},
                                    { "GA" , "241" 	, "République gabonaise", "가봉"},
                                    { "GM" , "220" 	, "Republic of The Gambia", "감비아"},
                                    { "GE" , "995" 	, "Georgia", "그루지아"},
                                    { "DE" , "49" 	, "Bundesrepublik Deutschland", "독일"},
                                    { "GH" , "233" 	, "Republic of Ghana", "가나"},
                                    { "GI" , "350" 	, "Gibraltar", "지브롤터"},
                                    { "GR" , "30" 	, "Ελληνική Δημοκρατία", "그리스"},
                                    { "GL" , "299" 	, "Kalaallit Nunaat", "그린란드"},
                                    { "GD" , "1473" , "Grenada", "그레나다"},
                                    { "GP" , "590" 	, "Guadeloupe", "과들루프섬"},
                                    { "GU" , "1671" , "Guåhån", "괌"},
                                    { "GT" , "502" 	, "República de Guatemala", "과테말라"},
                                    { "GG" , "44" 	, "Jurisdiction of Guernsey", "건지 (영국령)"},
                                    { "GN" , "224" 	, "République de Guinée", "기니"},
                                    { "GW" , "245" 	, "República da Guiné-Bissau", "기니비사우"},
                                    { "GY" , "592" 	, "Co-operative Republic of Guyana", "가이아나"},
                                    { "HT" , "509" 	, "République d'Haïti", "아이티"},
                                    { "VA" , "39" 	, "Stato della Città del Vaticano", "바티간시국"},
                                    { "HN" , "504" 	, "República de Honduras", "온두라스"},
                                    { "HK" , "852" 	, "中華人民共和國香港特別行政區", "홍콩"},
                                    { "HU" , "36" 	, "Magyarország", "헝가리"},
                                    { "IS" , "354" 	, "Iceland", "아이슬랜드"},
                                    { "IN" , "91" 	, "India", "인도"},
                                    { "ID" , "62" 	, "Republik Indonesia", "인도네시아"},
                                    { "IR" , "98" 	, "جمهوری اسلامی ایران", "이란"},
                                    { "IQ" , "964" 	, "جمهورية العـراق", "이라크"},
                                    { "IE" , "353" 	, "Éire", "아일랜드"},
                                    { "IM" , "44" 	, "Ellan Vannin\u00a0or\u00a0Mannin", "맨섬"},
                                    { "IL" , "972" 	, "دَوْلَة إِسْرَائِيل", "이스라엘"},
                                    { "IT" , "39" 	, "Repubblica Italiana", "이탈리아"},
                                    { "JM" , "1876" , "Jamaica", "자메이카"},
                                    { "JP" , "81" 	, "日本国", "일본"},
                                    { "JE" , "44" 	, "Bailliage de Jersey", "저지"},
                                    { "JO" , "962" 	, "المملكة الأردنية الهاشمية", "요르단"},
                                    { "KZ" , "7" 	, "Қазақстан Республикасы", "카자흐스탄"},
                                    { "KE" , "254" 	, "Jamhuri ya Kenya", "케냐"},
                                    { "KI" , "686" 	, "Ribaberiki Kiribati", "키리바티"},
                                    { "XX" , "999" 	, "\u0e97\u0eb4\u0e9b\u0eb0 \u0eb2\u0e97\u0924\u0928\u094d\u0924\u094d\u0930", "인바디"},
                                    { "KP" , "850" 	, "북한", "북한"},
                                    { "KR" , "82" 	, "대한민국", "대한민국"},
                                    { "KW" , "965" 	, "دولة الكويت", "쿠웨이트"},
                                    { "LA" , "856" 	, "ສາທາລະນະລັດ ປະຊາທິປະໄຕ ປະຊາຊົນລາວ", "라오스"},
                                    { "LV" , "371" 	, "Latvijas Republika", "라트비아"},
                                    { "LB" , "961" 	, "الجمهورية اللبنانية", "레바논"},
                                    { "LS" , "266" 	, "'Muso oa Lesotho", "레소토"},
                                    { "LR" , "231" 	, "Republic of Liberia", "라이베리아"},
                                    { "LY" , "218" 	, "ليبيا", "리비아사회주의인민아랍국"},
                                    { "LI" , "423" 	, "Fürstentum Liechtenstein", "리히텐슈타인"},
                                    { "LT" , "370" 	, "Lietuvos Respublika", "리투아니아"},
                                    { "LU" , "352" 	, "Groussherzogtum Lëtzebuerg", "룩셈부르크"},
                                    { "MO" , "853" 	, "中華人民共和國澳門特別行政區", "마카오"},
                                    { "MK" , "389" 	, "Macedonia", "마케도니아"},
                                    { "MG" , "261" 	, "Repoblikan'i Madagasikara", "마다가스카르"},
                                    { "MW" , "265" 	, "Dziko la Malaŵi", "말라위"},
                                    { "MY" , "60" 	, "Malaysia", "말레이시아"},
                                    { "MV" , "960" 	, "Dhivehi Raajjeyge Jumhooriyya", "몰디브"},
                                    { "ML" , "223" 	, "République du Mali", "말리"},
                                    { "MT" , "356" 	, "Repubblika ta' Malta", "몰타"},
                                    { "MH" , "692" 	, "Aolepān Aorōkin M̧ajeļ", "마샬제도"},
                                    { "MQ" , "596" 	, "Martinique", "말티니크"},
                                    { "MR" , "222" 	, "الجمهورية الإسلامية الموريتانية", "모리타니아"},
                                    { "MU" , "230" 	, "République de Maurice", "모리셔스"},
                                    { "YT" , "269" 	, "Département de Mayotte", "마요트"},
                                    { "MX" , "52" 	, "Estados Unidos Mexicanos", "멕시코"},
                                    { "FM" , "691" 	, "Micronesia", "미크로네시아 연방수도"},
                                    { "MD" , "373" 	, "Republica Moldova", "몰도바"},
                                    { "MC" , "377" 	, "Principauté de Monaco", "모나코"},
                                    { "MN" , "976" 	, "Монгол Улс", "몽골"},
                                    { "ME" , "382" 	, "Crna Gora", "몬테네그로"},
                                    { "MS" , "1664" , "Montserrat", "몬트세라트섬"},
                                    { "MA" , "212" 	, "المملكة المغربية", "모로코"},
                                    { "MZ" , "258" 	, "República de Moçambique", "모잠비크"},
                                    { "MM" , "95" 	, "Republic of the Union of Myanmar", "미얀마"},
                                    { "NA" , "264" 	, "Republic of Namibia", "나미비아"},
                                    { "NR" , "674" 	, "Repubrikin Naoero", "나우루"},
                                    { "NP" , "977" 	, "सङ्घीय लोकतान्त्रिक गणतन्त्र नेपाल", "네팔"},
                                    { "NL" , "31" 	, "Nederland", "네덜란드"},
                                    { "NA" , "599" 	, "Nederlandse Antillen", "네덜란드령 안틸레스"},
                                    { "NC" , "687" 	, "Nouvelle-Calédonie", "뉴칼레도니아"},
                                    { "NZ" , "64" 	, "Aotearoa", "뉴질랜드"},
                                    { "NI" , "505" 	, "República de Nicaragua", "니카라과"},
                                    { "NE" , "227" 	, "République du Niger", "니제르"},
                                    { "NG" , "234" 	, "Jamhuriyar Taraiyar Nijeriya", "나이지리아"},
                                    { "NU" , "683" 	, "Niuē", "니우에"},
                                    { "NF" , "672" 	, "Teratri of Norf'k Ailen", "노르폭섬"},
                                    { "MP" , "1670" , "Sankattan Siha Na Islas Mari\u00e5nas", "북마리아나제도"},
                                    { "NO" , "47" 	, "Kongeriket Norge", "노르웨이"},
                                    { "OM" , "968" 	, "سلطنة عُمان", "오만"},
                                    { "PK" , "92" 	, "اسلامی جمہوریہ پاكستان", "파키스탄"},
                                    { "PW" , "680" 	, "Beluu er a Belau", "팔라우"},
                                    { "PA" , "507" 	, "República de Panamá", "파나마"},
                                    { "PG" , "675" 	, "Papua Niu Gini", "파푸아 뉴기니"},
                                    { "PY" , "595" 	, "República del Paraguay", "파라과이"},
                                    { "PE" , "51" 	, "República del Perú", "페루"},
                                    { "PH" , "63" 	, "Republika ng Pilipinas", "필리핀"},
                                    { "PN" , "870" 	, "Pitkern Ailen", "핏케언섬"},
                                    { "PL" , "48" 	, "Rzeczpospolita Polska", "폴란드"},
                                    { "PT" , "351" 	, "República Portuguesa", "포르투갈"},
                                    { "PR" , "1" 	, "Estado Libre Asociado de Puerto Rico", "푸에르토리코"},
                                    { "QA" , "974" 	, "دولة قطر", "카타르"},
                                    { "RO" , "40" 	, "România", "루마니아"},
                                    { "RU" , "7" 	, "Российская Федерация", "러시아"},
                                    { "RW" , "250" 	, "Rwanda", "르완다"},
                                    { "BL" , "590" 	, "Collectivité de Saint-Barthélemy", "세인트 바셀레미 (프랑스령)"},
                                    { "SH" , "290" 	, "Saint Helena", "세인트헬레나"},
                                    { "KN" , "1869" , "Saint Kitts and Nevis", "세인트키츠네비스"},
                                    { "LC" , "1758" , "Saint Lucia", "세인트 루시아"},
                                    { "MF" , "1599" , "Sint Maarten", "세인트 마틴"},
                                    { "PM" , "508" 	, "Saint Pierre and Miquelon", "생피에르미클롱"},
                                    { "VC" , "1784" , "Saint Vincent and the Grenadines", "빈센트"},
                                    { "WS" , "685" 	, "Malo Saʻoloto Tutoʻatasi o Sāmoa", "서사모아"},
                                    { "SM" , "378" 	, "Repubblica di San Marino", "산마리노"},
                                    { "ST" , "239" 	, "República Democrática de São Tomé e Príncipe", "상투메프린시페"},
                                    { "SA" , "966" 	, "المملكة العربية السعودية", "사우디 아라비아"},
                                    { "SN" , "221" 	, "République du Sénégal", "세네갈"},
                                    { "RS" , "381" 	, "Република Србија", "세르비아"},
                                    { "SC" , "248" 	, "Repiblik Sesel", " 세이셸"},
                                    { "SL" , "232" 	, "Republic of Sierra Leone", "씨에라리온"},
                                    { "SG" , "65" 	, "Republik Singapura", "싱가폴"},
                                    { "SK" , "421" 	, "Slovenská republika", " 슬로바키아"},
                                    { "SI" , "386" 	, "Republika Slovenija", "슬로베니아"},
                                    { "SB" , "677" 	, "Solomon Islands", "솔로몬 제도"},
                                    { "SO" , "252" 	, "Jamhuuriyadda Federaalka Soomaaliya", "소말리아"},
                                    { "ZA" , "27" 	, "Republic of South Africa", "남아프리카"},
                                    { "GS" , "44" 	, "Britain and Northern Ireland", "위대한 영국"},
                                    { "ES" , "34" 	, "Reino de España", "스페인"},
                                    { "LK" , "94" 	, "\u0dc1\u0dca\u200d\u0dbb\u0dd3 \u0dbd\u0d82\u0d9a\u0dcf \u0db4\u0dca\u200d\u0dbb\u0da2\u0dcf\u0dad\u0dcf\u0db1\u0dca\u0dad\u0dca\u200d\u0dbb\u0dd2\u0d9a \u0dc3\u0db8\u0dcf\u0da2\u0dc0\u0dcf\u0daf\u0dd3 \u0da2\u0db1\u0dbb\u0da2\u0dba", "스리랑카"},
                                    { "SD" , "249" 	, "جمهورية السودان", "수단"},
                                    { "SR" , "597" 	, "Republiek Suriname", "수리남"},
                                    { "SJ" , "47" 	, "Svalbard and Jan Mayen", "스발바르 얀 마옌"},
                                    { "SZ" , "268" 	, "Umbuso weSwatini", "스와질렌드"},
                                    { "SE" , "46" 	, "Konungariket Sverige", "스웨덴"},
                                    { "CH" , "41" 	, "Schweizerische", "스위스"},
                                    { "SY" , "963" 	, "الجمهورية العربية السورية", "시리아"},
                                    { "TW" , "886" 	, "中華民國", "대만"},
                                    { "TJ" , "992" 	, "Ҷумҳурии Тоҷикистон", "타지키스탄"},
                                    { "TZ" , "255" 	, "Jamhuri ya Muungano wa Tanzania", "탄자니아 공화국"},
                                    { "TH" , "66" 	, "ราชอาณาจักรไทย", "태국"},
                                    { "TL" , "670" 	, "Repúblika Demokrátika Timór-Leste", "동티모르"},
                                    { "TG" , "228" 	, "République Togolaise", "토고"},
                                    { "TK" , "690" 	, "Tokelau", "토켈라우"},
                                    { "TO" , "676" 	, "Pule\u02bbanga Fakatu\u02bbi\u00a0\u02bbo Tonga", "통가"},
                                    { "TT" , "1868" , "Republic of Trinidad and Tobago", "트리니다드 토바고"},
                                    { "TN" , "216" 	, "الجمهورية التونسية", "튀니지"},
                                    { "TR" , "90" 	, "Türkiye Cumhuriyeti", "터키"},
                                    { "TM" , "993" 	, "Türkmenistan", "투르크메니스탄"},
                                    { "TC" , "1649" , "Turks and Caicos Islands", "턱스케이코스제도"},
                                    { "TV" , "688" 	, "Tuvalu", "투발루"},
                                    { "UG" , "256" 	, "Jamhuri ya Uganda", "우간다"},
                                    { "UA" , "380" 	, "Україна", "우크라이나"},
                                    { "AE" , "971" 	, "الإمارات العربية المتحدة", "아랍에미리트"},
                                    { "GB" , "44" 	, "Britain and Northern Ireland", "영국"},
                                    { "US" , "1" 	, "United States of America", "미국"},
                                    { "UM" , "699" 	, "United States Minor Outlying Islands", "미국령 군소제도"},
                                    { "UY" , "598" 	, "República Oriental del Uruguay", "우루과이"},
                                    { "UZ" , "998" 	, "Oʻzbekiston Respublikasi", "우즈베키스탄"},
                                    { "VU" , "678" 	, "Ripablik blong Vanuatu", "바누아투"},
                                    { "VE" , "58" 	, "República Bolivariana de Venezuela", "베네수엘라"},
                                    { "VN" , "84" 	, "Việt Nam", "베트남"},
                                    { "VG" , "1284" , "Virgin Islands", "버진 아일랜드 (영국령)"},
                                    { "VI" , "1340" , "Virgin Islands of the United States", "버진 아일랜드 (미국령)"},
                                    { "WF" , "681" 	, "Territoire des îles Wallis-et-Futuna", "왈리스 푸투나"},
                                    { "EH" , "212" 	, "الصحراء الغربية", "서사하라 (모로코령)"},
                                    { "YE" , "967" 	, "Republic of Yemen", "예멘"},
                                    { "ZM" , "260" 	, "Republic of Zambia", "잠비아"},
                                    { "ZW" , "263" 	, "Republic of Zimbabwe", "잠바브웨"},
                                    { "KG" , "996" 	, "Kyrgyzstan", "키르기스스탄"}};
        }
    }

    /**
     * Looks up the dialling code for an exact, case-sensitive ISO code. "kr" finds nothing and
     * gives "", while "KR" gives "82". The argument's equals method is called, so a null argument
     * throws a NullPointerException rather than returning "". This behaviour differs from the name
     * lookups below.
     */
    public String getContryPhoneNumber(String _strISOCode)
    {
        // The empty string is the "not found" result. insertCountryNumber relies on it and builds
        // "+" followed by the rest of the number when the code is unknown.
        String strPhoneNumberLeadCode = "";
        // This is a linear scan in the current row order. It finds the same row before and after
        // sorting, unless a duplicate key comes first. For NA the row with 264 comes first in both
        // orders, because 264 also sorts before 599.
        for (int i = 0; i < CODE_NUMBER.length; i++)
        {
            // The argument is the receiver here, so null input fails on the first row with an
            // exception.
            if (_strISOCode.equals(CODE_NUMBER[i][0]))
            {
                // Column 1 is returned as stored, with no "+" and no leading zeros, for example
                // "1684" or "7".
                strPhoneNumberLeadCode = CODE_NUMBER[i][1];
                // Stopping at the first hit means that, for the duplicated ISO code NA, the later
                // row with 599 is never returned by this method.
                break;
            }
        }
        // The result is never null. It is either a table cell or "".
        return strPhoneNumberLeadCode;
    }

    /**
     * Returns the Korean name (column 3) for an exact, case-sensitive ISO code, or "" when there
     * is no match. The table cell is the receiver of equals, so a null argument simply matches
     * nothing and yields "" instead of throwing.
     */
    public String getKoreanContryName(String _strISOCode)
    {
        // The default "" is what callers get for unknown codes, for null, and for lowercase input
        // such as "kr".
        String strCountryName = "";
        // This scans in the current row order. Sorting changes which row is visited first only for
        // duplicate keys.
        for (int i = 0; i < CODE_NUMBER.length; i++)
        {
            // The length check skips any row with fewer than four cells rather than throwing
            // ArrayIndexOutOfBoundsException. Every row in both literal tables has four cells, so
            // for now it only guards future edits to the table.
            if (CODE_NUMBER[i][0].equals(_strISOCode) && CODE_NUMBER[i].length > 3)
            {
                // Some Korean cells carry a leading space, for example the rows for SC and SK. The
                // value is returned without trimming, so callers that compare strings see that
                // space.
                strCountryName = CODE_NUMBER[i][3];
                // The first match wins. For NA this returns the Korean name stored on the row with
                // dialling code 264.
                break;
            }
        }
        // The result is never null.
        return strCountryName;
    }

    /**
     * Returns column 2 for an exact, case-sensitive ISO code, or "" when nothing matches. Despite
     * the name, the cell holds whatever text the table stores, often in the country's own script
     * rather than English. As in the Korean lookup, a null argument yields "" rather than an
     * exception.
     */
    public String getEnglishContryName(String _strISOCode)
    {
        // The empty string is the not-found result, matching the other string lookups.
        String strCountryName = "";
        // This is the same linear scan as the other lookups, so duplicates resolve to the first
        // row in the current order.
        for (int i = 0; i < CODE_NUMBER.length; i++)
        {
            // Unlike the Korean lookup, there is no length check here. This is safe for the
            // literal tables because every row has at least three cells.
            if (CODE_NUMBER[i][0].equals(_strISOCode))
            {
                // Rows GB and GS hold the same column-2 text, so the reverse mapping from name to
                // code is not unique.
                strCountryName = CODE_NUMBER[i][2];
                // Stopping at the first hit keeps the NA result on the row with 264.
                break;
            }
        }
        // The result is never null.
        return strCountryName;
    }

    /**
     * Builds an international number. If _strPhoneNumber already starts with "+", it is returned
     * unchanged. Otherwise its first character is dropped and replaced by "+" and the dialling
     * code for the ISO code _strISOCode. For example, "01012345678" with "KR" gives
     * "+821012345678".
     */
    public String insertCountryNumber(String _strPhoneNumber, String _strISOCode)
    {
        // The variable is overwritten on both branches below, so its initial "" is never what the
        // method returns.
        String strRet = "";

        // Taking the first character requires at least one character. An empty number throws
        // StringIndexOutOfBoundsException and a null number throws NullPointerException. No other
        // validation is done, so spaces or a leading "00" are not recognised as an international
        // prefix.
        String strFirstValue = _strPhoneNumber.substring(0, 1);
        // Only a literal "+" counts as already international. "+821012345678" comes back unchanged
        // whatever ISO code is passed, even one that disagrees with the number.
        if(strFirstValue.equals("+"))
            strRet = _strPhoneNumber;
        else
        {
            // An unknown or lowercase ISO code gives "", and a null ISO code throws inside
            // getContryPhoneNumber.
            String strContryNumber = getContryPhoneNumber(_strISOCode);
            // The first character is always dropped, whatever it is, on the assumption that it is
            // a trunk prefix. "01012345678" with an unknown code becomes "+1012345678".
            // "1012345678" with "KR" becomes "+82012345678", losing the leading 1.
            strRet = "+" + strContryNumber + _strPhoneNumber.substring(1);
        }

        // The result is either the input itself or a new string starting with "+"; it is never
        // null.
        return strRet;
    }

    /**
     * Returns the current row index of an ISO code, compared case-insensitively, or -1 for null
     * input or no match. For example, both "kr" and "KR" give 115 in the unsorted table. After any
     * sort the same call returns the index in the sorted order instead.
     */
    public int findPositionFromCountryCode(String _strCountryCode)
    {
        // -1 is the sentinel for both the null and the not-found cases, so callers cannot tell
        // them apart.
        int nPosition = -1;
        // This early return is what makes null safe here. The loop below would otherwise throw on
        // every row, and each exception would be caught and printed.
        if(_strCountryCode == null)
            return nPosition;

        // The first match wins, so for NA this returns the row with 264 (index 154 counts would
        // differ by table; only the first NA is ever found).
        for(int i = 0; i < CODE_NUMBER.length; i++)
        {
            // The try covers the per-row work, so a failure on one row is printed and the scan
            // moves on to the next row instead of aborting. With the literal table and a non-null
            // argument, nothing in this block is expected to throw.
            try
            {
                // Column 0 holds the ISO code. Upper-casing it is a no-op for the literal table,
                // which is already uppercase, but it keeps the match case-insensitive if rows are
                // ever added in lowercase.
                String strCountryCode1 = CODE_NUMBER[i][0];
                // toUpperCase() without a locale uses the default locale. Under a locale with
                // special casing rules, for example Turkish dotted and dotless i, a code
                // containing "i" may not upper-case to the ASCII letter expected.
                strCountryCode1 = strCountryCode1.toUpperCase();

                // This is recomputed on every iteration although it does not change inside the
                // loop. The result is the same either way, only slower by a constant factor.
                String strCountryCode2 = _strCountryCode.toUpperCase();
                // Both sides are upper-cased, so "kr", "Kr" and "KR" all match the row KR.
                if(strCountryCode1.equals(strCountryCode2))
                {
                    // The index refers to the array as currently ordered, so it is only meaningful
                    // until the next sort.
                    nPosition = i;
                    // Breaking here gives the first match, not the last, for duplicate ISO codes.
                    break;
                }
            }
            catch(Exception e)
            {
                // Errors are only printed to standard error. The method still returns -1 or a
                // later match rather than propagating the exception.
                e.printStackTrace();
            }
        }

        // The value is either -1 or a valid index into the current array.
        return nPosition;
    }

    /**
     * Returns the current row index of the first row whose dialling code equals the argument
     * exactly, or -1. Matching is plain string equality, so "+82" and "082" do not match "82". In
     * the unsorted table, "1" gives 37 (CA) and "44" gives 88 (GG), even though other rows share
     * those codes.
     */
    public int findPositionFromCountryNumber(String _strCountryNumber)
    {
        // -1 covers both null input and no match.
        int nPosition = -1;
        // Without this check, a null argument would be passed to equals and simply never match.
        // The early return only skips the scan.
        if(_strCountryNumber == null)
            return nPosition;

        // This scans in the current order, so the row chosen for a shared code depends on whether
        // the table has been sorted. After sorting, "1" gives 0, since all three rows with code 1
        // move to the front.
        for(int i = 0; i < CODE_NUMBER.length; i++)
        {
            // The variable name says country code, but column 1 holds the dialling code. Column 0
            // holds the ISO code.
            String strCountryCode1 = CODE_NUMBER[i][1];
            // This is only an alias. No trimming or "+" stripping is applied to the input.
            String strCountryCode2 = _strCountryNumber;
            // The table cell is the receiver, so a null argument would compare as false rather
            // than throw.
            if(strCountryCode1.equals(strCountryCode2))
            {
                // This is the index in the current order, which the next sort invalidates.
                nPosition = i;
                // The first match wins, which is why shared codes always resolve to one particular
                // row.
                break;
            }
        }

        // The value is either -1 or an index into the current array.
        return nPosition;
    }

    /**
     * Sorts the instance's own table by numeric dialling code and returns that same array, not a
     * copy. Every later call on this instance then sees the sorted order, including the position
     * lookups. A caller that writes into the returned array is editing the table itself. Calling
     * it again re-sorts an already sorted array and leaves the order unchanged.
     */
    public String[][] getCountryCodeHeadNumberByNumberSorting()
    {
        // Arrays.sort on an object array is a stable sort, so rows with equal codes keep their
        // relative order. Codes 1 end up as CA, PR, US at indexes 0, 1 and 2, and codes 7 follow
        // as KZ, RU at 3 and 4.
        Arrays.sort(CODE_NUMBER, new Comparator<String[]>()
        {
            // Compares two rows by the integer value of column 1, ignoring every other column.
            @Override
            public int compare(final String[] entry1, final String[] entry2)
            {
                // All three branches below assign a value, so this initial 0 only stands if the
                // comparisons fall through, which cannot happen for two ints.
                int nRet = 0;

                // Parsing gives numeric rather than lexicographic order. As strings "1684" sorts
                // before "82", but as numbers 82 < 1684, so KR comes before AS. A non-numeric or
                // empty code would throw NumberFormatException out of the sort.
                int nCode1 = Integer.parseInt(entry1[1]);
                // Every code in the literal tables has at most four digits, so parseInt cannot
                // overflow here.
                int nCode2 = Integer.parseInt(entry2[1]);

                // This three-way result matches what Integer.compare would give. Because it
                // subtracts nothing, large values cannot overflow the comparison.
                if(nCode1 < nCode2)
                    nRet = -1;
                else if(nCode1 == nCode2)
                    nRet = 0;
                else if(nCode1 > nCode2)
                    nRet = 1;

                // The result is -1, 0 or 1. Equal codes return 0, and that is what lets the stable
                // sort keep those rows in table order.
                return nRet;
            }
        });

        // The field itself is returned, so the sorted order persists on this instance after the
        // call.
        return CODE_NUMBER;
    }

    /**
     * Sorts the table by dialling code first, as a lasting side effect, and then returns the
     * case-insensitive position of the ISO code in that order, or -1. For example, "us" gives 2,
     * because US is the third of the three rows with code 1. After this call,
     * findPositionFromCountryCode on the same instance gives the same index too, since it reads
     * the now-sorted array.
     */
    public int findPositionFromCountryCodeByNumberSorting(String _strCountryCode)
    {
        // -1 is returned for null input and for no match, just as in the unsorted lookup.
        int nPosition = -1;
        // The null check comes before the sort, so a null argument leaves the table order
        // untouched.
        if(_strCountryCode == null)
            return nPosition;

        // This call reorders the shared field in place. The local variable refers to the same
        // array, so there is no separate sorted copy.
        String[][] strListCountryCode = getCountryCodeHeadNumberByNumberSorting();
        // The scan runs over the sorted order, so for duplicate ISO codes the winner is the first
        // one by dialling code. For NA that is still the row with 264.
        for(int i = 0; i < strListCountryCode.length; i++)
        {
            // As in the unsorted lookup, a failure on one row is printed and skipped rather than
            // ending the search.
            try
            {
                // Column 0 is the ISO code, even after sorting, because the sort moves whole rows
                // and never splits their cells.
                String strCountryCode1 = strListCountryCode[i][0];
                // Upper-casing here uses the default locale, as in the unsorted lookup.
                strCountryCode1 = strCountryCode1.toUpperCase();

                // The input is upper-cased on every pass. The cost grows with the number of rows
                // but the result does not change.
                String strCountryCode2 = _strCountryCode.toUpperCase();
                // Matching is case-insensitive on the ISO code only. The dialling code plays no
                // part in the match, only in the order.
                if(strCountryCode1.equals(strCountryCode2))
                {
                    // The index is into the sorted table and stays valid until the table is
                    // reordered again.
                    nPosition = i;
                    // The first match in sorted order wins.
                    break;
                }
            }
            catch(Exception e)
            {
                // The exception is printed and the loop continues, so callers never see it.
                e.printStackTrace();
            }
        }

        // The result is either -1 or an index into the table, which is now left in sorted order.
        return nPosition;
    }
}
